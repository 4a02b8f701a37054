/*
 * Parser state holding an Sl node whose predecessor state carries an Expression. Every visit
 * override consumes one symbol by returning a new state that stores it and points back here
 * through prev. Parsing therefore advances by stacking states rather than changing them. The
 * shared SelectRules factory is passed to each new state, and stack() reports the Expression and
 * Sl nodes in order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateSl4 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {

  /**
   * The constructor only stores its arguments through super. The prev state must carry an
   * Expression so that the later cast in stack() matches.
   */
  public StateSl4(SelectRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // This overload and visitAtomicExpressionOfAny both take Expression<?>, so which successor is
    // built depends on which one the caller invokes.
    return new StateUnaryExpressionOfAny93(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // A Minus here pushes a successor instead of completing anything, so the Expression and Sl
    // beneath it stay on the stack.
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
    return new StateIdentifier13(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$12(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    // Object, Double, Long and String values, and the True and False symbols, map to six distinct
    // successor states, each created with this state as prev.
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

  public List<Object> stack() {

    // The generic types in this cast are unchecked at run time, so the warning is suppressed. The
    // list built below keeps the Expression first and the Sl second, and it is fixed in size.
    @SuppressWarnings("unchecked")
    StackState<Expression<?>, ? extends State> stack1 = (StackState<Expression<?>, ? extends State>) getPrev();
    // The result stays two items long.

    return Arrays.asList(stack1.getNode(), getNode());
  }
}
