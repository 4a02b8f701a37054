/*
 * Parser state for the '(' that opens the list after a negated IN test, holding the tested
 * expression, NOT and IN in three states beneath it. From here the parser either meets ')' at
 * once, or reads list items: terminals and reduced expressions are shifted into new states linked
 * back to this one, and finished lists arrive through the two list transitions. The SelectRules
 * factory is passed along to each new state through getFactory(), and stack() walks three
 * predecessors to return the four held symbols.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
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
 * The four-level generic type records the exact stack shape, so stack() can reach three states
 * down with getPrev() alone and no casts.
 */
public class StateLPar251 extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> {

  /**
   * prev is the state holding IN; the NOT and expression states must already be linked beneath it,
   * since stack() calls getPrev() twice more.
   */
  public StateLPar251(SelectRules factory, final LPar node, final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(final RPar symbol) throws UnexpectedInputException {
    // A ')' right after '(' means no list item was read: the list is produced by
    // CommaSeparated.Rules.is() without consuming input and fed to this state, then the same ')'
    // is re-dispatched to the state that returns. Order matters, since the ')' must be handled
    // above a list, not on this '('; any UnexpectedInputException from that state propagates.
    return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  @Override
  public State visitCommaSeparatedListOfExpressionOfAny(final List<Expression<?>> symbol) {
    // A finished list moves to StateCommaSeparatedListOfExpressionOfAny22, which is also where the
    // empty-list path above lands before seeing ')'.
    return new StateCommaSeparatedListOfExpressionOfAny22(getFactory(), symbol, this);
  }

  @Override
  public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) {
    // A non-empty list has its own transition, separate from the general list one above.
    return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
  }

  @Override
  public State visitExpressionOfAny(final Expression<?> symbol) {
    // An expression read after the '(' continues in StateExpressionOfAny10, with this state
    // beneath it.
    return new StateExpressionOfAny10(getFactory(), symbol, this);
  }

  @Override
  public State visitCase(final Case symbol) {
    return new StateCase10(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
    // Each precedence level of a partly reduced item has its own target, so an item is accepted
    // here at whichever level it has reached.
    return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
  }

  @Override
  public State visitNot(final Not symbol) {
    return new StateNot14(getFactory(), symbol, this);
  }

  @Override
  public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
    return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
  }

  @Override
  public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
    return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(final Minus symbol) {
    // No item has been read since the '(', so a minus here is a prefix sign handled by
    // StateMinus30.
    return new StateMinus30(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
    return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(final LPar symbol) {
    // A '(' inside the list opens a parenthesized item in StateLPar49, stacked on this state.
    return new StateLPar49(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(final Identifier symbol) {
    return new StateIdentifier29(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") final Token symbol) {
    return new StateToken$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") final Token symbol) {
    return new StateToken$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") final Token symbol) {
    return new StateToken$$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") final Token symbol) {
    return new StateToken$$$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") final Token symbol) {
    return new StateToken$$$$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(final Object symbol) {
    // Literal items shift by Java type, each overload to its own state; which runs depends on the
    // visit method the caller invokes.
    return new StateObject27(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(final Double symbol) {
    return new StateDouble27(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(final Long symbol) {
    return new StateLong27(getFactory(), symbol, this);
  }

  @Override
  public State visitString(final String symbol) {
    return new StateString27(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(final True symbol) {
    return new StateTrue27(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(final False symbol) {
    return new StateFalse27(getFactory(), symbol, this);
  }

  /**
   * Returns four symbols, oldest first: the tested expression, NOT, IN and this '('. For "x NOT IN
   * (" that gives [x, NOT, IN, (].
   */
  public List<Object> stack() {
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> node0 = getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> node1 = node0.getPrev();
    StackState<Expression<?>, ? extends State> node2 = node1.getPrev();
    // node2, node1 and node0 are reached by successive getPrev() calls from this state;
    // Arrays.asList over a new array gives a fixed-size list, so add or remove throws
    // UnsupportedOperationException.
    return Arrays.asList(new Object[]{node2.getNode(), node1.getNode(), node0.getNode(), getNode()});
  }
}
