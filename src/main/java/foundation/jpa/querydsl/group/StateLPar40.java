/*
 * Parser state reached after a left parenthesis that sits on an Identifier frame, where a
 * comma-separated list of expressions may follow. Each visit method returns a new state object
 * that holds the incoming symbol and links back to this frame, so the chain of predecessors forms
 * the parse stack. Arithmetic nonterminals, a minus, literals, identifiers and a nested left
 * parenthesis each shift to their own follow-up state. A right parenthesis first builds the list
 * nonterminal without consuming input.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix the stack shape: this frame holds the LPar, the frame beneath it holds
 * an Identifier, and anything may lie below that.
 */
public class StateLPar40 extends StackState<LPar,StackState<Identifier,? extends State>> {

  public StateLPar40(GroupFactory factory,LPar node,StackState<Identifier,? extends State> prev) {

    super(factory,node,prev);
  }


  /**
   * A right parenthesis directly after the left one means no list item was read. The list
   * nonterminal is therefore produced here from no tokens, and the same RPar is replayed on the
   * state that list leads to. Any UnexpectedInputException from that state propagates unchanged.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {

    return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  @Override
  public State visitCommaSeparatedListOfExpression(java.util.List<Expression> symbol) {

    return new StateCommaSeparatedListOfExpression5(getFactory(),symbol,this);
  }

  @Override
  public State visitCommaSeparatedNonEmptyListOfExpression(java.util.List<Expression> symbol) {

    return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(),symbol,this);
  }

  @Override
  public State visitExpression(Expression symbol) {

    return new StateExpression5(getFactory(),symbol,this);
  }

  @Override
  public State visitAdditiveExpression(Expression symbol) {

    return new StateAdditiveExpression5(getFactory(),symbol,this);
  }

  @Override
  public State visitMultiplicativeExpression(Expression symbol) {

    return new StateMultiplicativeExpression7(getFactory(),symbol,this);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {

    return new StateUnaryExpression12(getFactory(),symbol,this);
  }

  @Override
  public State visitMinus(Minus symbol) {

    return new StateMinus14(getFactory(),symbol,this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {

    return new StateAtomicExpression12(getFactory(),symbol,this);
  }

  @Override
  public State visitObject(Object symbol) {

    return new StateObject12(getFactory(),symbol,this);
  }

  @Override
  public State visitLPar(LPar symbol) {

    return new StateLPar15(getFactory(),symbol,this);
  }

  @Override
  public State visitDouble(Double symbol) {

    return new StateDouble12(getFactory(),symbol,this);
  }

  @Override
  public State visitLong(Long symbol) {

    return new StateLong12(getFactory(),symbol,this);
  }

  @Override
  public State visitString(String symbol) {

    return new StateString12(getFactory(),symbol,this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {

    return new StateIdentifier13(getFactory(),symbol,this);
  }


  /**
   * Reads one predecessor and returns two nodes, bottom to top: the Identifier from the frame
   * below, then this LPar.
   */
  public List<Object> stack() {

    StackState<Identifier,? extends State> _state_4 = (StackState<Identifier,? extends State>)getPrev();

    return Arrays.asList(new Object[]{_state_4.getNode(),getNode()});
  }
}
