/*
 * Parser state for a leading minus in front of an operand, as in "-1.5", with any State as its
 * predecessor. Each visit method moves to the state that matches the incoming symbol and links
 * that state back to this one. stack() reports just the minus, because the predecessor is typed
 * only as State here. A further minus comes back into this same class, and a multiplicative
 * expression is not handled here.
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

public class StateMinus5 extends StackState<Minus, State> {
  public StateMinus5(SelectRules factory, Minus node, State prev) {
    super(factory, node, prev);
  }
  
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // The operand after the minus has been reduced to a unary expression.
    return new StateUnaryExpressionOfAny25(getFactory(), symbol, this);
  }
  
  @Override
  public State visitMinus(Minus symbol) {
    // Chaining the minus into this same class lets any number of leading minus signs be read. "- -
    // 1" makes two StateMinus5 states.
    return new StateMinus5(getFactory(), symbol, this);
  }
  
  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar5(getFactory(), symbol, this);
  }
  
  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier4(getFactory(), symbol, this);
  }
  
  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitObject(Object symbol) {
    return new StateObject4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLong(Long symbol) {
    return new StateLong4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitString(String symbol) {
    return new StateString4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitTrue(True symbol) {
    return new StateTrue4(getFactory(), symbol, this);
  }
  
  @Override
  public State visitFalse(False symbol) {
    return new StateFalse4(getFactory(), symbol, this);
  }
  
  public List<Object> stack() {
    // For "-1" the list is [minus], since the predecessor's node is not included.
    return Arrays.asList(getNode());
  }
}
