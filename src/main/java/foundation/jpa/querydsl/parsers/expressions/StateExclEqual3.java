/*
 * Holds the parser point reached after an Expression node and an ExclEqual symbol, where the
 * right-hand operand is expected. Each visit method shifts a single incoming symbol by building a
 * successor state whose node is that symbol and whose predecessor is this object, linking the
 * states into a stack back through the operator to the left expression. Each successor receives
 * the SelectRules that getFactory() returns here.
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
 * The declared prev type admits only a state carrying an Expression node, which stack() reads as
 * the left operand.
 */
public class StateExclEqual3 extends StackState<ExclEqual, StackState<Expression<?>, ? extends State>> {

  public StateExclEqual3(
      final SelectRules factory,
      final ExclEqual node,
      final StackState<Expression<?>, ? extends State> prev) {

    super(factory, node, prev);
  }

  /**
   * Additive, multiplicative, unary and atomic operands each branch to a separate successor state,
   * so the level the operand reached decides how parsing goes on.
   */
  @Override
  public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny48(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny51(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
    return new StateUnaryExpressionOfAny61(getFactory(), symbol, this);
  }

  /**
   * No operand follows the operator yet, so a minus arriving here is shifted as the start of the
   * right-hand operand.
   */
  @Override
  public State visitMinus(final Minus symbol) {
    return new StateMinus71(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
    return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(final LPar symbol) {
    return new StateLPar92(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(final Identifier symbol) {
    return new StateIdentifier64(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") final Token symbol) {
    return new StateToken$$61(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") final Token symbol) {
    return new StateToken$$$61(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") final Token symbol) {
    return new StateToken$$$$61(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") final Token symbol) {
    return new StateToken$$$$$61(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") final Token symbol) {
    return new StateToken$$$$$$61(getFactory(), symbol, this);
  }

  /**
   * Each literal kind (Object, Double, Long, String, True, False) is passed unchanged to the
   * constructor of its own successor.
   */
  @Override
  public State visitObject(final Object symbol) {
    return new StateObject61(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(final Double symbol) {
    return new StateDouble61(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(final Long symbol) {
    return new StateLong61(getFactory(), symbol, this);
  }

  @Override
  public State visitString(final String symbol) {
    return new StateString61(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(final True symbol) {
    return new StateTrue61(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(final False symbol) {
    return new StateFalse61(getFactory(), symbol, this);
  }

  /**
   * Returns [left expression, ExclEqual symbol] from the predecessor and this state. The cast of
   * getPrev() relies on the type the constructor accepts. The result of Arrays.asList is
   * fixed-size, so adding to it throws UnsupportedOperationException.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
    return Arrays.asList(previous.getNode(), getNode());
  }
}
