/*
 * Parser state for a left parenthesis that sits on In, Not and Expression frames, where a
 * comma-separated list of plain values is expected instead of arithmetic expressions. Double, Long
 * and String literals, generic objects and identifiers shift to value states. A nested left
 * parenthesis shifts to StateLPar42. The two list nonterminals shift to list states that keep this
 * frame as their predecessor.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;

/**
 * Nested generics pin all three frames below this one, so stack() can walk them with typed getPrev
 * calls.
 */
public class StateLPar41 extends StackState<LPar,StackState<In,StackState<Not,StackState<Expression,? extends State>>>> {

  public StateLPar41(GroupFactory factory,LPar node,StackState<In,StackState<Not,StackState<Expression,? extends State>>> prev) {

    super(factory,node,prev);
  }


  /**
   * No value was read before the right parenthesis, so the value-list nonterminal is built here
   * from no tokens and the RPar is replayed on the resulting state.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {

    return visitCommaSeparatedListOfObject(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  @Override
  public State visitCommaSeparatedListOfObject(java.util.List<Object> symbol) {

    return new StateCommaSeparatedListOfObject2(getFactory(),symbol,this);
  }

  @Override
  public State visitCommaSeparatedNonEmptyListOfObject(java.util.List<Object> symbol) {

    return new StateCommaSeparatedNonEmptyListOfObject1(getFactory(),symbol,this);
  }

  @Override
  public State visitObject(Object symbol) {

    return new StateObject34(getFactory(),symbol,this);
  }

  /**
   * A left parenthesis inside the value list opens a new frame handled by StateLPar42, which
   * accepts full conditions rather than plain values.
   */
  @Override
  public State visitLPar(LPar symbol) {

    return new StateLPar42(getFactory(),symbol,this);
  }

  @Override
  public State visitDouble(Double symbol) {

    return new StateDouble34(getFactory(),symbol,this);
  }

  @Override
  public State visitLong(Long symbol) {

    return new StateLong34(getFactory(),symbol,this);
  }

  @Override
  public State visitString(String symbol) {

    return new StateString34(getFactory(),symbol,this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {

    return new StateIdentifier36(getFactory(),symbol,this);
  }


  /**
   * Follows three predecessor links and returns four nodes, bottom to top: the Expression, the
   * Not, the In, then this LPar.
   */
  public java.util.List<Object> stack() {

    StackState<In,StackState<Not,StackState<Expression,? extends State>>> _state_2 = getPrev();
    StackState<Not,StackState<Expression,? extends State>> _state_1 = _state_2.getPrev();
    StackState<Expression,? extends State> _state_9 = _state_1.getPrev();

    return Arrays.asList(new Object[]{_state_9.getNode(),_state_1.getNode(),_state_2.getNode(),getNode()});
  }
}
