/*
 * Parser state for a Tilda on top of an expression; it picks the successor state for the first
 * symbol of the operand after the tilde. The accepted symbols match the other Tilda states:
 * additive, multiplicative, unary and atomic expressions, Minus, a left parenthesis, identifiers,
 * the five aggregate keyword tokens and the literal kinds. Case, Not, relational and logical forms
 * are not overridden and go to the inherited State handling. Every visit links its new state back
 * to this one, and stack() returns the two nodes this state can see.
 */
package foundation.jpa.querydsl.parsers.predicate;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters record the Tilda node and require an Expression directly beneath it.
 */
public class StateTilda4 extends StackState<
    foundation.rpg.common.symbols.Tilda,
    StackState<
      com.querydsl.core.types.Expression<?>,
      ? extends State
    >
  >
{

  public StateTilda4(
    foundation.jpa.querydsl.parsers.QueryRules factory,
    foundation.rpg.common.symbols.Tilda node,
    StackState<
      com.querydsl.core.types.Expression<?>,
      ? extends State
    > prev
  ) {
    // Nothing is validated beyond the compile-time type of prev; the constructor just forwards its
    // three arguments.
    super(factory, node, prev);
  }

  @Override
  public State visitAdditiveExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    // This class leads to the 83, 89, 109, 113, 135 and 171 successors; the same symbols in
    // StateTilda1 to StateTilda3 and StateTilda5 lead elsewhere.
    return new StateAdditiveExpressionOfAny83(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny89(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateUnaryExpressionOfAny109(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
    // A leading Minus is accepted and shifts into StateMinus135.
    return new StateMinus135(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateAtomicExpressionOfAny109(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
    return new StateLPar171(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
    return new StateIdentifier113(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
    // The five aggregate keyword tokens share one Java type, so each has its own method and ...109
    // successor.
    return new StateToken$109(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$(@foundation.rpg.parser.Named("sum") foundation.rpg.parser.Token symbol) {
    return new StateToken$$109(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@foundation.rpg.parser.Named("avg") foundation.rpg.parser.Token symbol) {
    return new StateToken$$$109(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@foundation.rpg.parser.Named("min") foundation.rpg.parser.Token symbol) {
    return new StateToken$$$$109(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@foundation.rpg.parser.Named("max") foundation.rpg.parser.Token symbol) {
    return new StateToken$$$$$109(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(java.lang.Object symbol) {
    // The literal kinds Object, Double, Long, String, True and False each move to their own ...109
    // state.
    return new StateObject109(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(java.lang.Double symbol) {
    return new StateDouble109(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(java.lang.Long symbol) {
    return new StateLong109(getFactory(), symbol, this);
  }

  @Override
  public State visitString(java.lang.String symbol) {
    return new StateString109(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(foundation.rpg.common.symbols.True symbol) {
    return new StateTrue109(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(foundation.rpg.common.symbols.False symbol) {
    return new StateFalse109(getFactory(), symbol, this);
  }

  /**
   * Returns a fixed-size, two-element list in stack order: the expression under the Tilda, then
   * the Tilda itself.
   */
  public List<Object> stack() {
    // Generic arguments are erased, so this cast checks only that the prev link is a StackState.
    StackState<
      com.querydsl.core.types.Expression<?>,
      ? extends State
    > $s = (StackState<
      com.querydsl.core.types.Expression<?>,
      ? extends State
    >) getPrev();
    return Arrays.asList(
      $s.getNode(),
      getNode()
    );
  }

}
