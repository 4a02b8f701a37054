/*
 * Parser state for a minus read right after a complete expression, so the minus acts as a binary
 * operator between that expression and the operand that follows. The minus is the node, and the
 * predecessor state carries the left expression. Every visit method creates the successor state
 * for the incoming symbol and links it back to this state, which forms the parse stack as a chain.
 * stack() reports the two symbols this state covers, left expression first.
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

public class StateMinus3 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
  public StateMinus3(SelectRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }
  
  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    // The right operand has been reduced to a multiplicative expression. Its successor state can
    // reach both the minus and the left operand through the predecessor chain.
    return new StateMultiplicativeExpressionOfAny18(getFactory(), symbol, this);
  }
  
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitMinus(Minus symbol) {
    // A minus directly after this one, as in "x - -y", goes to StateMinus1, not back to
    // StateMinus3.
    return new StateMinus1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier1(getFactory(), symbol, this);
  }
  
  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitObject(Object symbol) {
    return new StateObject1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLong(Long symbol) {
    return new StateLong1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitString(String symbol) {
    return new StateString1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitTrue(True symbol) {
    return new StateTrue1(getFactory(), symbol, this);
  }
  
  @Override
  public State visitFalse(False symbol) {
    return new StateFalse1(getFactory(), symbol, this);
  }
  
  public List<Object> stack() {
    // The cast relies on the constructor type of the predecessor. For "price - 1" the list is
    // [price expression, minus], the order in which they were shifted.
    StackState<Expression<?>, ? extends State> _prev = (StackState) getPrev();
    return Arrays.asList(_prev.getNode(),getNode());
  }
}
