/*
 * Holds the parser point reached after an Expression node and an ExclEqual symbol, while the
 * right-hand operand is read. Each visit method shifts one incoming symbol by creating a successor
 * state that stores the symbol as its node and this object as its predecessor, which links the
 * states into a stack running back through the operator to the left expression. All successors
 * share the SelectRules taken from getFactory().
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
 * The prev type admits only a state whose node is an Expression, so stack() can read the left
 * operand from it.
 */
public class StateExclEqual1 extends StackState<ExclEqual, StackState<Expression<?>, ? extends State>> {

  public StateExclEqual1(
      final SelectRules factory,
      final ExclEqual node,
      final StackState<Expression<?>, ? extends State> prev) {

    super(factory, node, prev);
  }

  /**
   * Operands finished at the additive, multiplicative, unary or atomic level each go to a separate
   * successor state, so that level decides where parsing continues.
   */
  @Override
  public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny11(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny10(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
    return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
  }

  /**
   * No right operand has been shifted yet when a minus arrives here, so it begins that operand.
   */
  @Override
  public State visitMinus(final Minus symbol) {
    return new StateMinus14(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
    return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(final LPar symbol) {
    return new StateLPar26(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(final Identifier symbol) {
    return new StateIdentifier13(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") final Token symbol) {
    return new StateToken$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") final Token symbol) {
    return new StateToken$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") final Token symbol) {
    return new StateToken$$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") final Token symbol) {
    return new StateToken$$$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") final Token symbol) {
    return new StateToken$$$$$$12(getFactory(), symbol, this);
  }

  /**
   * Literal symbols (Object, Double, Long, String, True, False) are handed unchanged to their own
   * successor's constructor.
   */
  @Override
  public State visitObject(final Object symbol) {
    return new StateObject12(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(final Double symbol) {
    return new StateDouble12(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(final Long symbol) {
    return new StateLong12(getFactory(), symbol, this);
  }

  @Override
  public State visitString(final String symbol) {
    return new StateString12(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(final True symbol) {
    return new StateTrue12(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(final False symbol) {
    return new StateFalse12(getFactory(), symbol, this);
  }

  /**
   * Returns [left expression, ExclEqual symbol] from the predecessor and this state. The cast of
   * getPrev() is backed by the constructor's parameter type. The list from Arrays.asList has a
   * fixed size, and adding to it throws UnsupportedOperationException.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
    return Arrays.asList(previous.getNode(), getNode());
  }
}
