/*
 * Parser state reached when an opening parenthesis is shifted right after a Token, so the stack
 * beneath it holds that token's state and then the parenthesis itself. Each visit method shifts:
 * it wraps the incoming symbol in a new successor state whose previous link is this object, so
 * later reductions can walk back through the chain. The state never reduces on its own. It only
 * picks the successor state that begins the parenthesised content, anything from a whole
 * expression down to literals, identifiers and the tokens named count, sum, avg, min and max.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

/**
 * The node is the parenthesis, and the previous state must carry a Token node; stack() relies on
 * that typed link to read it without a cast.
 */
@SuppressWarnings("unchecked")
public class StateLPar9 extends StackState<LPar, StackState<Token, ? extends State>> {
  public StateLPar9(OrderRules factory, LPar node,
      StackState<Token, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitExpressionOfAny(Expression<?> symbol) {
    // A complete expression arriving here moves to StateExpressionOfAny13, while StateLPar92 sends
    // the same symbol to a different state, so what may follow the inner expression depends on the
    // token before the parenthesis.
    return new StateExpressionOfAny13(getFactory(), symbol, this);
  }

  @Override
  public State visitCase(Case symbol) {
    return new StateCase3(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitNot(Not symbol) {
    return new StateNot4(getFactory(), symbol, this);
  }

  @Override
  public State visitRelationalExpressionOfAny(Expression<?> symbol) {
    return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus5(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // A nested parenthesis starts a new state whose previous link is this one, so nesting depth is
    // held only by the length of the state chain.
    return new StateLPar5(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("count") Token symbol) {
    return new StateToken$$$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$(@Named("sum") Token symbol) {
    return new StateToken$$$$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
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

  /**
   * Returns two entries in input order: the token node taken from the previous state first, then
   * the parenthesis.
   */
  @Override public java.util.List<Object> stack() {
    final StackState<Token, ? extends State> tokenState = getPrev();
    return java.util.Arrays.asList(tokenState.getNode(), getNode());
  }
}
