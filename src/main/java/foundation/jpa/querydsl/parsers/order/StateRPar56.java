/*
 * Parser stack state for a right parenthesis that sits on top of an expression, a left parenthesis
 * and a token. When the next input symbol is When, Or, And, Plus, Minus, Star, Sl, the token named
 * "%" or Dot, this state reduces. It follows three prev links to reach the four stored nodes and
 * passes them to the factory's is method. The result goes to the state beneath those four entries
 * through visitAtomicExpressionOfAny, and the same symbol is then sent again to the state that
 * call returns. The stack method reports the same four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters record the stack shape under this state: RPar on top, then
 * Expression, LPar and Token. Because of this, after the first link is cast, the getPrev steps
 * below are typed.
 */
public class StateRPar56 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * Takes the rule factory, the right parenthesis just shifted and the state that holds the
   * expression beneath it. All three are passed unchanged to StackState.
   */
  public StateRPar56 (
      OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
  ) {
    super(factory, node, prev);
  }

  /**
   * Reduces on When. state1 to state3 hold the expression, the left parenthesis and the token.
   * state4 is the state under them, and it becomes current once the four are popped.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitWhen (When when) throws UnexpectedInputException {
    // The raw StackState cast on getPrev is what the unchecked suppression covers.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    // Arguments go from the bottom of the stack to the top. For a stack of token, (, e, ) the call
    // is is(token, (, e, )). When is then sent again to the returned state, because a reduction
    // consumes no input.
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitWhen(when));
  }

  /**
   * Same reduction triggered by Or. Only the symbol sent again afterwards differs from visitWhen.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitOr (Or or) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitOr(or));
  }

  /**
   * And also reduces the four entries before it is processed, so the parenthesised group is
   * complete before And.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitAnd (And and) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitAnd(and));
  }

  /**
   * Plus reduces the group first. The Plus is then handled by the state reached after the reduced
   * value is given to state4.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitPlus (Plus plus) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitPlus(plus));
  }

  /**
   * Reduction before Minus, with the same four nodes in the same order.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitMinus (Minus minus) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitMinus(minus));
  }

  /**
   * Reduction before Star. The result of is is never kept in this state. It goes straight to
   * state4.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitStar (Star star) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitStar(star));
  }

  /**
   * Reduction before Sl, carried out as in the methods above.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitSl (Sl sl) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitSl(sl));
  }

  /**
   * This method is chosen for the token bound to the name "%" by the Named annotation. That same
   * token object is passed on to the next state.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitToken$$$$$ (@Named("%") Token token) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitToken$$$$$(token));
  }

  /**
   * Dot is the last symbol overridden here. Any symbol without an override in this class falls
   * through to the behaviour inherited from StackState.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitDot (Dot dot) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitDot(dot));
  }

  /**
   * Returns the four nodes this state would reduce. It does not reach state4 or call the factory,
   * so nothing is popped.
   */
  public List<Object> stack () {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    // The list follows the factory's argument order, deepest entry first, for example [token, (,
    // e, )]. Arrays.asList returns a fixed-size list backed by the array.
    return (Arrays.asList(new Object[]{state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()}));
  }

}
