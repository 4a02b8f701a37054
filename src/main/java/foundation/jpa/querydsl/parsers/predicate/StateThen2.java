/*
 * Parser state reached once a Then symbol sits on top of an expression, a When and a UnaryOperator
 * over expressions; it decides what may follow the Then. Each visit method shifts the incoming
 * symbol by building a new state whose prev link is this object, so the states form a linked stack
 * that can be read back through getPrev(). Every precedence level is accepted here, from a
 * finished expression, a Case or a Not down to literals and the aggregate keyword tokens, so the
 * part after Then can be a full expression. stack() lists the four nodes this state can see,
 * oldest first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the stack below the Then from the top down: an Expression, a
 * When, then a UnaryOperator over expressions; the wildcard leaves every deeper entry
 * unconstrained.
 */
public class StateThen2 extends StackState<
    foundation.rpg.common.symbols.Then,
    StackState<
      com.querydsl.core.types.Expression<?>,
      StackState<
        foundation.jpa.querydsl.parsers.When,
        StackState<
          java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>,
          ? extends State
        >
      >
    >
  >
{

  public StateThen2(
    foundation.jpa.querydsl.parsers.QueryRules factory,
    foundation.rpg.common.symbols.Then node,
    StackState<
      com.querydsl.core.types.Expression<?>,
      StackState<
        foundation.jpa.querydsl.parsers.When,
        StackState<
          java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>,
          ? extends State
        >
      >
    > prev
  ) {
    // The factory is handed on unchanged to each successor through getFactory(), so one QueryRules
    // instance serves the whole chain of states.
    super(factory, node, prev);
  }

  @Override
  public State visitExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    // A finished expression after Then moves to StateExpressionOfAny86; the other visits cover the
    // same slot at lower precedence levels, or the first symbol of such an expression.
    return new StateExpressionOfAny86(getFactory(), symbol, this);
  }

  @Override
  public State visitCase(foundation.jpa.querydsl.parsers.Case symbol) {
    // Case is accepted at this position, so a case expression may nest directly after this Then.
    return new StateCase58(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalOrExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny58(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalAndExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny62(getFactory(), symbol, this);
  }

  @Override
  public State visitNot(foundation.rpg.common.symbols.Not symbol) {
    // A Not may also open the part after Then, which the Tilda states do not accept.
    return new StateNot67(getFactory(), symbol, this);
  }

  @Override
  public State visitRelationalExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateRelationalExpressionOfAny66(getFactory(), symbol, this);
  }

  @Override
  public State visitAdditiveExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny94(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny104(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateUnaryExpressionOfAny127(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
    return new StateMinus153(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateAtomicExpressionOfAny127(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
    return new StateLPar190(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
    return new StateIdentifier132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
    // The five keyword tokens share the Token type, so each gets its own visit method and its own
    // successor (StateToken$127 to StateToken$$$$$127), which keeps count, sum, avg, min and max
    // apart.
    return new StateToken$127(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$(@foundation.rpg.parser.Named("sum") foundation.rpg.parser.Token symbol) {
    return new StateToken$$127(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@foundation.rpg.parser.Named("avg") foundation.rpg.parser.Token symbol) {
    return new StateToken$$$127(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@foundation.rpg.parser.Named("min") foundation.rpg.parser.Token symbol) {
    return new StateToken$$$$127(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@foundation.rpg.parser.Named("max") foundation.rpg.parser.Token symbol) {
    return new StateToken$$$$$127(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(java.lang.Object symbol) {
    return new StateObject127(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(java.lang.Double symbol) {
    return new StateDouble127(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(java.lang.Long symbol) {
    return new StateLong127(getFactory(), symbol, this);
  }

  @Override
  public State visitString(java.lang.String symbol) {
    return new StateString127(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(foundation.rpg.common.symbols.True symbol) {
    return new StateTrue127(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(foundation.rpg.common.symbols.False symbol) {
    return new StateFalse127(getFactory(), symbol, this);
  }

  /**
   * Follows three prev links from this state and returns the four nodes oldest first: index 0 is
   * the UnaryOperator, 1 the When, 2 the Expression and 3 this Then. The list from Arrays.asList
   * is fixed-size, so callers may set elements but cannot add or remove them.
   */
  public List<Object> stack() {
    StackState<
      com.querydsl.core.types.Expression<?>,
      StackState<
        foundation.jpa.querydsl.parsers.When,
        StackState<
          java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>,
          ? extends State
        >
      >
    > $s = getPrev();
    StackState<
    foundation.jpa.querydsl.parsers.When,
    StackState<
      java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>,
      ? extends State
    >
  > $5s = $s.getPrev();
    // Generic arguments are erased at run time, so this cast checks only that the link is a
    // StackState; a stack holding other node types would not be caught here.
    StackState<
    java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>,
    ? extends State
  > $4s = (StackState<
    java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>,
    ? extends State
  >) $5s.getPrev();
    return Arrays.asList(
      $4s.getNode(),
      $5s.getNode(),
      $s.getNode(),
      getNode()
    );
  }

}
