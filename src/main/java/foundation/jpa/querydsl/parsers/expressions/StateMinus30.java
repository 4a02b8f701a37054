/*
 * Parser state for a minus with no expression before it, as at the start of "-x". The predecessor
 * is typed only as State and its node is not reported. Each visit method shifts the next symbol
 * into a successor state linked back to this one. No multiplicative expression is accepted here,
 * because the operand after this minus is a unary or atomic expression. stack() lists only the
 * minus.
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

public class StateMinus30 extends StackState<Minus, State> {
  public StateMinus30(SelectRules factory, Minus node, State prev) {
    super(factory, node, prev);
  }
  
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny80(getFactory(), symbol, this);
  }
  
  @Override
  public State visitMinus(Minus symbol) {
    // Repeated minus signs re-enter this same class, so "- - x" stacks two StateMinus30 instances,
    // the second pointing at the first.
    return new StateMinus30(getFactory(), symbol, this);
  }
  
  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar49(getFactory(), symbol, this);
  }
  
  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier29(getFactory(), symbol, this);
  }
  
  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitObject(Object symbol) {
    return new StateObject27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLong(Long symbol) {
    return new StateLong27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitString(String symbol) {
    return new StateString27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitTrue(True symbol) {
    return new StateTrue27(getFactory(), symbol, this);
  }
  
  @Override
  public State visitFalse(False symbol) {
    return new StateFalse27(getFactory(), symbol, this);
  }
  
  public List<Object> stack() {
    // For "- - x", the inner state's list is [second minus] and the outer state's list is [first
    // minus].
    return Arrays.asList(getNode());
  }
}
