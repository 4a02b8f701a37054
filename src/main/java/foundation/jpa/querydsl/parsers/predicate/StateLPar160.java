/*
 * Parser state for the point after a token and an opening parenthesis, where one expression must
 * follow. Each visit method builds a successor that keeps this state as its predecessor, so the
 * linked states form the stack the parser reduces against. The factory passed in is forwarded to
 * every successor. Only symbols that make up an expression are handled: operators, literals,
 * identifiers, nested parentheses and the aggregate keywords.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor is bound to a Token state; stack() casts getPrev() to that type.
 */
public class StateLPar160 extends StackState<LPar, StackState<Token, ? extends State>> {
  public StateLPar160(QueryRules factory, LPar node, StackState<Token, ? extends State> prev) {
    super(factory, node, prev);
  }
  /**
   * A fully reduced expression goes to a successor numbered for this context, which keeps the
   * preceding token in view until the ')' is matched.
   */
  public State visitExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateExpressionOfAny78(getFactory(), symbol, this);
  }
  public State visitCase(Case symbol) {
    return new StateCase3(getFactory(), symbol, this);
  }
  public State visitLogicalOrExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
  }
  public State visitLogicalAndExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
  }
  /**
   * Not and Minus open a nested sub-expression and push a state that waits for its operand.
   */
  public State visitNot(Not symbol) {
    return new StateNot4(getFactory(), symbol, this);
  }
  public State visitRelationalExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
  }
  public State visitAdditiveExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
  }
  public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
  }
  public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
  }
  public State visitMinus(Minus symbol) {
    return new StateMinus5(getFactory(), symbol, this);
  }
  public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
  }
  public State visitLPar(LPar symbol) {
    return new StateLPar5(getFactory(), symbol, this);
  }
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier4(getFactory(), symbol, this);
  }
  public State visitToken$(@Named("count") Token symbol) {
    return new StateToken$4(getFactory(), symbol, this);
  }
  public State visitToken$$(@Named("sum") Token symbol) {
    return new StateToken$$4(getFactory(), symbol, this);
  }
  public State visitToken$$$(@Named("avg") Token symbol) {
    return new StateToken$$$4(getFactory(), symbol, this);
  }
  public State visitToken$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$4(getFactory(), symbol, this);
  }
  public State visitToken$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$4(getFactory(), symbol, this);
  }
  /**
   * Each literal type leads to its own state: Object, Double, Long, String, True and False.
   */
  public State visitObject(Object symbol) {
    return new StateObject4(getFactory(), symbol, this);
  }
  public State visitDouble(Double symbol) {
    return new StateDouble4(getFactory(), symbol, this);
  }
  public State visitLong(Long symbol) {
    return new StateLong4(getFactory(), symbol, this);
  }
  public State visitString(String symbol) {
    return new StateString4(getFactory(), symbol, this);
  }
  public State visitTrue(True symbol) {
    return new StateTrue4(getFactory(), symbol, this);
  }
  public State visitFalse(False symbol) {
    return new StateFalse4(getFactory(), symbol, this);
  }
  /**
   * Lists the token, then the parenthesis, oldest first.
   */
  public List<Object> stack() {
    final StackState<Token,? extends State> stack1 = (StackState<Token,? extends State>)getPrev();
    return Arrays.asList(stack1.getNode(), getNode());
  }
}
