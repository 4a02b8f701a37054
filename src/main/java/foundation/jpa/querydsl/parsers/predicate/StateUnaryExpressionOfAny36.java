/*
 * Promotes a unary expression to a multiplicative expression, as StateUnaryExpressionOfAny32 does,
 * but for a narrower set of lookaheads that has no comparison operators, Then, RPar or End, and
 * adds When. Each method passes the node unchanged to the previous state's goto and replays the
 * lookahead on the state it returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

public class StateUnaryExpressionOfAny36 extends StackState<Expression<?>, State>{
  public StateUnaryExpressionOfAny36(QueryRules factory, Expression<?> node, State prev) {
    super(factory, node, prev);
  }

  /**
   * When is the only lookahead here that is not an arithmetic or logical operator, so it is the
   * one symbol that closes the operand outright.
   */
  public State visitWhen(When symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitWhen(symbol);
  }

  /**
   * Or and And also reduce first, so the operand is completed before a logical operator is handled
   * by the state reached.
   */
  public State visitOr(Or symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitOr(symbol);
  }

  public State visitAnd(And symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitAnd(symbol);
  }

  /**
   * Plus and Minus go through the same promotion; the returned state decides how the additive
   * operator is combined.
   */
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitPlus(symbol);
  }

  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitMinus(symbol);
  }

  public State visitStar(Star symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitStar(symbol);
  }

  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitSl(symbol);
  }

  public State visitToken(@Named(value = "%") Token symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitToken(symbol);
  }

  /**
   * One entry, the operand, since this state adds a single stack level.
   */
  public java.util.List<Object> stack() {
    return java.util.Arrays.<Object>asList(getNode());
  }
}
