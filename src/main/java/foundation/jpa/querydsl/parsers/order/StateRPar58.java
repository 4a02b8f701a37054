/*
 * Parser stack state for a right parenthesis on top of an expression, a left parenthesis and a
 * token, reducing through the factory's is2 method. On When, Or, And, Plus, Minus, Star, Sl, the
 * "%" token or Dot, it reads the three entries below itself and calls is2 with all four nodes. It
 * passes the result to the state under them with visitAtomicExpressionOfAny. The same lookahead
 * then goes on to the state that comes back. stack returns the four nodes without reducing.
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
 * Type parameters describe the stack below this state, top first: RPar, Expression, LPar, Token,
 * and then an arbitrary State.
 */
public class StateRPar58 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * Passes the factory, the right parenthesis node and the previous state directly to StackState.
   */
  public StateRPar58 (
      OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
  ) {
    super(factory, node, prev);
  }

  /**
   * When reduces the four entries. state4 is what remains after token, left parenthesis,
   * expression and right parenthesis are popped.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitWhen (When when) throws UnexpectedInputException {
    // A raw cast of getPrev, covered by the unchecked suppression on this method.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    // is2 receives the nodes from the deepest up, as is2(token, (, e, )). When has not been
    // consumed, so it is passed to the state that state4 returns.
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitWhen(when));
  }

  /**
   * Or goes through the same pop, build and replay steps.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitOr (Or or) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitOr(or));
  }

  /**
   * And closes the parenthesised group by reducing before And is handled.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitAnd (And and) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitAnd(and));
  }

  /**
   * For Plus, the reduced value goes to state4 first, and Plus then goes to the resulting state.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitPlus (Plus plus) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitPlus(plus));
  }

  /**
   * Minus reduction, with the same nodes and order.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitMinus (Minus minus) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitMinus(minus));
  }

  /**
   * Star forces the reduction. The value built by is2 is not stored here.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitStar (Star star) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitStar(star));
  }

  /**
   * Sl is handled with the same reduction.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitSl (Sl sl) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitSl(sl));
  }

  /**
   * Chosen for the token named "%" by Named. The token itself is forwarded after the reduction.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitToken$$$$$ (@Named("%") Token token) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitToken$$$$$(token));
  }

  /**
   * Dot is the last overridden symbol. Anything else is left to the inherited StackState methods.
   */
  @SuppressWarnings("unchecked") @Override
  public State visitDot (Dot dot) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    State state4 = state3.getPrev();
    return (state4.visitAtomicExpressionOfAny(this.getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()))
                    .visitDot(dot));
  }

  /**
   * Lists the nodes is2 would get, without calling it or reaching state4.
   */
  public List<Object> stack () {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
    StackState<Token, ? extends State> state3 = state2.getPrev();
    // Deepest entry first, for example [token, (, e, )]. Arrays.asList gives a fixed-size view of
    // the array.
    return (Arrays.asList(new Object[]{state3.getNode(), state2.getNode(), state1.getNode(), this.getNode()}));
  }

}
