/*
 * Models the point where a Plus has been read after an Expression, choosing the next state from
 * the type of the symbol that comes next. Each visit method constructs a successor from the shared
 * OrderRules factory, the new symbol and this instance, so the states form a linked chain back
 * through their predecessors. stack recovers the Expression and Plus held in the last two links.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StatePlus4 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
  /**
   * Both factory and prev are kept by the superclass; prev's type guarantees the Expression that
   * stack later reads.
   */
  public StatePlus4(final OrderRules factory, final Plus node, final StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  /**
   * Expression values are routed by which visitor receives them: multiplicative, unary and atomic
   * results lead to distinct successor classes.
   */
  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny74(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus14(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar26(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier12(getFactory(), symbol, this);
  }

  /**
   * The count, sum, avg, min and max Token visitors differ only in their names and targets, each
   * building its own successor from the Token.
   */
  @Override
  public State visitToken$$$$$$(@Named("count") Token symbol) {
    return new StateToken$$$$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$(@Named("sum") Token symbol) {
    return new StateToken$$$$$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$$$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$$$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$$$$$12(getFactory(), symbol, this);
  }

  /**
   * Any other value accepted as an Object gets its own successor, separate from the Double, Long
   * and String overloads that follow.
   */
  @Override
  public State visitObject(Object symbol) {
    return new StateObject12(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble12(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong12(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString12(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue12(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse12(getFactory(), symbol, this);
  }

  /**
   * Returns the earlier Expression and this Plus in that order; with input x followed by a plus
   * sign the list is the Expression for x, then the Plus.
   */
  public List<Object> stack() {
    StackState<Expression<?>, ? extends State> previous = (StackState) getPrev();
    return Arrays.asList((Object) previous.getNode(), (Object) getNode());
  }
}
