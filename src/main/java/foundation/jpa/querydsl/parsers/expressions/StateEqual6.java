/*
 * Holds the parser point reached after an Expression node and an Equal symbol, while the
 * right-hand operand is read. Each visit method shifts one incoming symbol by building a successor
 * state that keeps the symbol as its node and this object as its predecessor, so the states form a
 * linked stack back through the operator to the left expression. Every successor gets the same
 * SelectRules from getFactory().
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The bound on prev requires the state below to carry an Expression node, which stack() relies on
 * when it reads the left operand.
 */
public class StateEqual6 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {

  public StateEqual6(
      final SelectRules factory,
      final Equal node,
      final StackState<Expression<?>, ? extends State> prev) {

    super(factory, node, prev);
  }

  /**
   * The additive, multiplicative, unary and atomic levels each lead to a different successor
   * state, so the level at which the right operand was built picks the next state.
   */
  @Override
  public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny150(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny168(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
    return new StateUnaryExpressionOfAny206(getFactory(), symbol, this);
  }

  /**
   * A minus here comes before any right-hand operand exists, so it is shifted as the start of that
   * operand.
   */
  @Override
  public State visitMinus(final Minus symbol) {
    return new StateMinus247(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
    return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(final LPar symbol) {
    return new StateLPar296(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(final Identifier symbol) {
    return new StateIdentifier216(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") final Token symbol) {
    return new StateToken$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") final Token symbol) {
    return new StateToken$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") final Token symbol) {
    return new StateToken$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") final Token symbol) {
    return new StateToken$$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") final Token symbol) {
    return new StateToken$$$$$$206(getFactory(), symbol, this);
  }

  /**
   * Object, Double, Long, String, True and False values are each passed as is to their own
   * successor's constructor.
   */
  @Override
  public State visitObject(final Object symbol) {
    return new StateObject206(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(final Double symbol) {
    return new StateDouble206(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(final Long symbol) {
    return new StateLong206(getFactory(), symbol, this);
  }

  @Override
  public State visitString(final String symbol) {
    return new StateString206(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(final True symbol) {
    return new StateTrue206(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(final False symbol) {
    return new StateFalse206(getFactory(), symbol, this);
  }

  /**
   * Gives [left expression, Equal symbol], read from the predecessor and this state. The cast of
   * getPrev() rests on the constructor's parameter type. Arrays.asList returns a fixed-size list,
   * so adding to it throws UnsupportedOperationException.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
    return Arrays.asList(previous.getNode(), getNode());
  }
}
