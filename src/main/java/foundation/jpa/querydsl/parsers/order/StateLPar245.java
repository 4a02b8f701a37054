/*
 * Parser state reached on a left parenthesis directly after an Identifier, as in name( , with a
 * comma-separated argument list to follow. Its transitions match StateLPar228 in every case but
 * the list target. An immediate right parenthesis becomes an empty argument list before being
 * processed. Every other symbol is pushed as a new state linked back to this one. stack() returns
 * the Identifier and LPar nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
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
 * The type arguments only pin the Identifier directly below; nothing deeper is assumed, so this
 * state serves any context where an identifier precedes "(".
 */
public class StateLPar245 extends StackState<LPar, StackState<Identifier, ? extends State>> {

  public StateLPar245(OrderRules factory, LPar node,
      StackState<Identifier, ? extends State> prev) {
    super(factory, node, prev);
  }

  /**
   * For f() the RPar arrives with no argument parsed. The value of CommaSeparated.Rules.is() is
   * pushed as the list, and that new list state then handles the same RPar. The ordering matters:
   * the list must be on the stack before the closing parenthesis is taken.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  @Override
  public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
    // Lists go to StateCommaSeparatedListOfExpressionOfAny21, where StateLPar228 uses 20, so a
    // bare call and one with a receiver close through different states.
    return new StateCommaSeparatedListOfExpressionOfAny21(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
    // Non-empty lists share StateCommaSeparatedNonEmptyListOfExpressionOfAny1 with StateLPar228.
    return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitExpressionOfAny(Expression<?> symbol) {
    return new StateExpressionOfAny10(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitCase(Case symbol) {
    return new StateCase10(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitNot(Not symbol) {
    return new StateNot14(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitRelationalExpressionOfAny(Expression<?> symbol) {
    return new StateRelationalExpressionOfAny12(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny19(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus30(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // Nested "(" inside an argument moves to StateLPar49, shared with StateLPar228.
    return new StateLPar49(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier28(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitToken$$$$$$(@Named("count") Token symbol) {
    return new StateToken$$$$$$27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitToken$$$$$$$(@Named("sum") Token symbol) {
    return new StateToken$$$$$$$27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$$$$$27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$$$$$27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$$$$$27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitObject(Object symbol) {
    // Literal values become operand states here too; argument literals use the 27-suffixed
    // classes, unlike the 4-suffixed ones after a Token-led parenthesis.
    return new StateObject27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitString(String str) {
    return new StateString27(getFactory(), str, StateLPar245.this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue27(getFactory(), symbol, StateLPar245.this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse27(getFactory(), symbol, StateLPar245.this);
  }

  /**
   * Returns [identifier, lpar] bottom-first, e.g. for f( the identifier f and then the
   * parenthesis.
   */
  public List<Object> stack() {
    StackState<Identifier, ? extends State> previousState = (StackState<Identifier, ? extends State>) getPrev();
    return Arrays.asList(previousState.getNode(), getNode());
  }

}
