/*
 * Parser state for a leading minus whose predecessor is any State, as at the start of "-3". Only
 * the minus is reported by stack(). Each visit method wraps the shifted symbol in its successor
 * state and passes this state as the predecessor, which builds the stack as a linked chain. The
 * operand is taken as a unary or atomic expression, and no multiplicative expression is accepted
 * in this state.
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

public class StateMinus36 extends StackState<Minus, State> {
  public StateMinus36(SelectRules factory, Minus node, State prev) {
    super(factory, node, prev);
  }
  
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // Once the operand has been reduced to a unary expression, the successor built here holds it
    // together with a link back to this minus.
    return new StateUnaryExpressionOfAny85(getFactory(), symbol, this);
  }
  
  @Override
  public State visitMinus(Minus symbol) {
    // Each additional minus creates another StateMinus36 chained to this one, so "- - - a" makes
    // three of them.
    return new StateMinus36(getFactory(), symbol, this);
  }
  
  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar55(getFactory(), symbol, this);
  }
  
  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier35(getFactory(), symbol, this);
  }
  
  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitObject(Object symbol) {
    return new StateObject33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLong(Long symbol) {
    return new StateLong33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitString(String symbol) {
    return new StateString33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitTrue(True symbol) {
    return new StateTrue33(getFactory(), symbol, this);
  }
  
  @Override
  public State visitFalse(False symbol) {
    return new StateFalse33(getFactory(), symbol, this);
  }
  
  /**
   * Only the minus is listed.
   */
  public List<Object> stack() {
    // The predecessor's node is left out because it comes before this minus.
    return Arrays.asList(getNode());
  }
}
