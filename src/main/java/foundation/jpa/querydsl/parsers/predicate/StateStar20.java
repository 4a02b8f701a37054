/*
 * Captures the moment in parsing when a left expression and a following Star are both on the stack
 * and a right operand is needed. Each visit method handles one possible next symbol by
 * instantiating the matching successor state, passing this object as its predecessor. The chain of
 * predecessors is the parse stack, and every state on it uses the same QueryRules factory. stack()
 * gives a later reduction the expression and Star in shift order.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateStar20 extends StackState<Star, StackState<Expression<?>, ? extends State>> {
  /**
   * prev is bound to a state that holds an Expression; stack() depends on that to return the left
   * operand as its first element.
   */
  public StateStar20(
      QueryRules factory,
      Star node,
      StackState<Expression<?>, ? extends State> prev
  ) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // Reached with an already reduced Expression rather than a token, so it moves on once the
    // operand to the right of the Star is complete.
    return new StateUnaryExpressionOfAny214(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // A Minus directly after the Star opens a negated operand, as in "a * -b".
    return new StateMinus153(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny127(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // A left parenthesis opens a bracketed right operand, as in "a * (b)".
    return new StateLPar190(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$(@Named("count") Token symbol) {
    // The five Token visits are distinguished only by their @Named value (count, sum, avg, min,
    // max) and the successor state each one constructs.
    return new StateToken$127(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$(@Named("sum") Token symbol) {
    return new StateToken$$127(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("avg") Token symbol) {
    return new StateToken$$$127(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$127(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$127(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    // Object, Double, Long, String, True and False literals are each shifted into their own state;
    // for "x * true" the value arrives via visitTrue.
    return new StateObject127(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble127(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong127(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString127(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue127(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse127(getFactory(), symbol, this);
  }

  /**
   * Returns the two shifted symbols in stack order, Expression first and Star second, so a rule
   * reducing "expr * operand" sees them in that order.
   */
  public List<Object> stack() {
    // getPrev() is typed as the Expression-holding state, so its node is the left operand and
    // needs no cast.
    var previous = getPrev();
    // The list from Arrays.asList cannot change size, so add or remove on it throws
    // UnsupportedOperationException.
    return Arrays.asList(previous.getNode(), getNode());
  }
}
