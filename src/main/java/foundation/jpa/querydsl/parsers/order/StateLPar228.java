/*
 * Parser state reached on a left parenthesis that follows an Expression, a Dot and an Identifier,
 * i.e. input shaped like expr.name( with arguments still to come. Besides the expression
 * transitions it also accepts a comma-separated argument list. A right parenthesis seen at once is
 * handled by first supplying the list from CommaSeparated.Rules.is() and then replaying that RPar
 * on the resulting state. Every other visit method pushes a new state linked back to this one.
 * stack() walks three predecessor links to return all four stacked nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the exact symbols below this state, so stack() can walk them
 * with typed getPrev() calls instead of casts.
 */
public class StateLPar228 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {

  public StateLPar228(OrderRules factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * For input like a.f() no argument was parsed, so the list from CommaSeparated.Rules.is() is
   * pushed first and the same RPar is then given to that list state. Without the first step the
   * RPar would arrive with no argument list beneath it. Any UnexpectedInputException from the
   * second call passes straight out.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  @Override
  public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
    // Lists land in StateCommaSeparatedListOfExpressionOfAny20; StateLPar245 uses 21 here, the
    // only transition the two classes do not share.
    return new StateCommaSeparatedListOfExpressionOfAny20(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
    // Once a non-empty argument list has been reduced it moves to
    // StateCommaSeparatedNonEmptyListOfExpressionOfAny1, the same target StateLPar245 uses.
    return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitExpressionOfAny(Expression<?> symbol) {
    // A single argument expression goes to StateExpressionOfAny10; this and the other
    // expression-level targets below belong to the argument context and differ from those used
    // after a Token-led parenthesis.
    return new StateExpressionOfAny10(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitCase(Case symbol) {
    return new StateCase10(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitNot(Not symbol) {
    return new StateNot14(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitRelationalExpressionOfAny(Expression<?> symbol) {
    return new StateRelationalExpressionOfAny12(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny19(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus30(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // A parenthesis opened inside an argument goes to StateLPar49, not back to this class, since
    // its stack shape (LPar on LPar) differs.
    return new StateLPar49(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier28(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitToken$$$$$$(@Named("count") Token symbol) {
    // Aggregate-style tokens, keyed by their @Named labels, start new argument operands in their
    // own 27-suffixed states.
    return new StateToken$$$$$$27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitToken$$$$$$$(@Named("sum") Token symbol) {
    return new StateToken$$$$$$$27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$$$$$27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$$$$$27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$$$$$27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitString(String str) {
    return new StateString27(getFactory(), str, StateLPar228.this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue27(getFactory(), symbol, StateLPar228.this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse27(getFactory(), symbol, StateLPar228.this);
  }

  /**
   * Each getPrev() moves one symbol down, from Identifier to Dot to Expression. The result is
   * bottom-first; for a.f( it is [expression a, dot, identifier f, lpar].
   */
  public List<Object> stack() {
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> previousState = getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> pprevState = previousState.getPrev();
    StackState<Expression<?>, ? extends State> ppprevState = pprevState.getPrev();
    return Arrays.asList(ppprevState.getNode(), pprevState.getNode(), previousState.getNode(), getNode());
  }

}
