/*
 * Parser state reached once an expression and a following star have been shifted. The star is this
 * state's node, and the expression sits in the predecessor state. Each visit method either shifts
 * an input that can begin the right-hand operand or takes a goto on an operand that has already
 * been reduced. It does this by building the next state from the shared factory, the symbol and
 * this state as predecessor, so the chain of prev links forms the parse stack. Input kinds not
 * overridden here are handled by inherited methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

// Star
@SuppressWarnings("ALL")
public class StateStar30 extends StackState<Star, StackState<Expression<?>, ? extends State>> {
  /**
   * The predecessor type demands an expression state below the star, which lets stack() read that
   * node without a cast.
   */
  public StateStar30(SelectRules factory, Star node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // Goto target once the right operand has been reduced. Because this state is kept as
    // predecessor, a later reduction can pop back through the star to the left expression.
    return new StateUnaryExpressionOfAny247(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // No right operand has been read yet, so a minus here begins a negated operand, as in a * -b.
    return new StateMinus247(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // Opens a parenthesised right operand, as in a * (b + c), which is parsed from the new state
    // onward.
    return new StateLPar296(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier216(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject206(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble206(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong206(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString206(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue206(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse206(getFactory(), symbol, this);
  }
  // Nodes held on the parser stack by this state, bottom first
  @SuppressWarnings("unused")
  public List<Object> stack() {
    // Walks two levels: the expression below and the star itself.
    StackState<Expression<?>, ? extends State> prev = getPrev();
    return Arrays.asList(prev.getNode(), getNode());
  }
}
