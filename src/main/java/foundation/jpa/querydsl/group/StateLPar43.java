/*
 * Parser state for a left parenthesis that sits on Identifier, Dot and Object frames, matching
 * input shaped like a value, a dot, a name and an opening parenthesis, where a comma-separated
 * list of expressions may follow. Each visit returns a state object that holds the new symbol and
 * points back to this frame. Arithmetic levels, a minus, literals, identifiers and a nested
 * parenthesis lead into a list item. The list nonterminals lead to list states, and a right
 * parenthesis first builds the list without consuming input.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;

/**
 * Nested generics pin the three frames below this one, which lets stack() walk them with typed
 * getPrev calls and no casts.
 */
public class StateLPar43 extends StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Object,? extends State>>>> {

  public StateLPar43(GroupFactory factory,LPar node,StackState<Identifier,StackState<Dot,StackState<Object,? extends State>>> prev) {

    super(factory,node,prev);
  }


  /**
   * A right parenthesis with no item before it makes the list nonterminal here from no tokens. The
   * same RPar is then passed on to the state that list produces.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {

    return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  /**
   * The list nonterminal, including the one built in visitRPar, continues in
   * StateCommaSeparatedListOfExpression6 with this frame beneath it.
   */
  @Override
  public State visitCommaSeparatedListOfExpression(java.util.List<Expression> symbol) {

    return new StateCommaSeparatedListOfExpression6(getFactory(),symbol,this);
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

  /**
   * A nested left parenthesis starts a fresh frame in StateLPar15, so the inner group is parsed
   * before this list resumes.
   */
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
   * Follows three predecessor links and returns four nodes, bottom to top: the Object, the Dot,
   * the Identifier, then this LPar.
   */
  public java.util.List<Object> stack() {

    StackState<Identifier,StackState<Dot,StackState<Object,? extends State>>> _state_2 = getPrev();
    StackState<Dot,StackState<Object,? extends State>> _state_11 = _state_2.getPrev();
    StackState<Object,? extends State> _state_10 = _state_11.getPrev();

    return Arrays.asList(new Object[]{_state_10.getNode(),_state_11.getNode(),_state_2.getNode(),getNode()});
  }
}
