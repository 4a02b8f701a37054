/*
 * Holds the parser point reached after an Expression node and an ExclEqual symbol, before the
 * right-hand operand is complete. Each visit method shifts the incoming symbol into a new
 * successor state that keeps the symbol as its node and points back to this object, so the states
 * form a linked stack down through the operator to the left expression. The same SelectRules from
 * getFactory() is passed to every successor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.ExclEqual;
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
 * Its predecessor must hold an Expression node, as the generic bound on prev requires, and stack()
 * reads that node as the left operand.
 */
public class StateExclEqual2 extends StackState<ExclEqual, StackState<Expression<?>, ? extends State>> {

  public StateExclEqual2(
      final SelectRules factory,
      final ExclEqual node,
      final StackState<Expression<?>, ? extends State> prev) {

    super(factory, node, prev);
  }

  /**
   * Each operand level (additive, multiplicative, unary, atomic) has its own target state here, so
   * the shape of the finished right operand chooses the next state.
   */
  @Override
  public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny30(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny31(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
    return new StateUnaryExpressionOfAny37(getFactory(), symbol, this);
  }

  /**
   * A minus reaching this state precedes any right-hand operand, so it is shifted as that
   * operand's first symbol.
   */
  @Override
  public State visitMinus(final Minus symbol) {
    return new StateMinus40(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
    return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(final LPar symbol) {
    return new StateLPar59(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(final Identifier symbol) {
    return new StateIdentifier39(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") final Token symbol) {
    return new StateToken$$37(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") final Token symbol) {
    return new StateToken$$$37(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") final Token symbol) {
    return new StateToken$$$$37(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") final Token symbol) {
    return new StateToken$$$$$37(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") final Token symbol) {
    return new StateToken$$$$$$37(getFactory(), symbol, this);
  }

  /**
   * Object, Double, Long, String, True and False values go unchanged into their own successor's
   * constructor.
   */
  @Override
  public State visitObject(final Object symbol) {
    return new StateObject37(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(final Double symbol) {
    return new StateDouble37(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(final Long symbol) {
    return new StateLong37(getFactory(), symbol, this);
  }

  @Override
  public State visitString(final String symbol) {
    return new StateString37(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(final True symbol) {
    return new StateTrue37(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(final False symbol) {
    return new StateFalse37(getFactory(), symbol, this);
  }

  /**
   * Returns [left expression, ExclEqual symbol], taking one node from the predecessor and one from
   * this state. The cast of getPrev() follows from the constructor's parameter type. Arrays.asList
   * returns a fixed-size list, so adding to it throws UnsupportedOperationException.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
    return Arrays.asList(previous.getNode(), getNode());
  }
}
