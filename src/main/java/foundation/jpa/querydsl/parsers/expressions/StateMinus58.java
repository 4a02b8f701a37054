/*
 * Parser state for a minus that follows a parsed expression, so it separates a left operand from
 * the right one, as in "total - fee". The state holds the minus and points back to the state that
 * carries the left expression. Each visit method shifts a terminal or a reduced nonterminal into
 * its successor state with this state as the predecessor. stack() exposes the left expression and
 * the minus for the reduction that later builds the result.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateMinus58 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
  public StateMinus58(SelectRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }
  
  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    // The right operand is complete as a multiplicative expression. Its successor can reach the
    // minus and the left operand through predecessor links.
    return new StateMultiplicativeExpressionOfAny75(getFactory(), symbol, this);
  }
  
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
  }
  
  @Override
  public State visitMinus(Minus symbol) {
    // A second minus, as in "total - -fee", is taken by StateMinus14, not by this class.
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
    // Casting the predecessor depends on the constructor's parameter type. For "total - fee" read
    // up to the minus, the list is [total expression, minus].
    StackState<Expression<?>, ? extends State> _prev = (StackState) getPrev();
    return Arrays.asList(_prev.getNode(),getNode());
  }
}
