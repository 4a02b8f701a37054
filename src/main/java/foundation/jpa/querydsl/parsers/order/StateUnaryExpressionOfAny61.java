/*
 * Handles the state where a complete unary expression is on top of the stack and the lookaheads
 * include a closing parenthesis, which places it inside brackets. Each listed lookahead lifts the
 * node unchanged to a MultiplicativeExpressionOfAny on the state beneath, then forwards the same
 * symbol to the state that call returns. Only this state's own entry is popped.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// MultiplicativeExpression = UnaryExpression  •
// Each lookahead first reduces to a MultiplicativeExpression, then passes the symbol on.
public class StateUnaryExpressionOfAny61
    extends StackState<Expression<?>, State> {

  /**
   * prev may be any State, since this reduction removes only the single entry this state holds.
   */
  public StateUnaryExpressionOfAny61(
      OrderRules factory,
      Expression<?> node,
      State prev) {
    super(factory, node, prev);
  }


  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    // No factory call is made; the node passes on as is, and the raw cast only drops the wildcard
    // type.
    return p1.visitMultiplicativeExpressionOfAny((Expression) getNode())
        .visitRPar(symbol);
  }


  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    return p1.visitMultiplicativeExpressionOfAny((Expression) getNode())
        .visitOr(symbol);
  }


  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    return p1.visitMultiplicativeExpressionOfAny((Expression) getNode())
        .visitAnd(symbol);
  }


  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    return p1.visitMultiplicativeExpressionOfAny((Expression) getNode())
        .visitPlus(symbol);
  }


  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    return p1.visitMultiplicativeExpressionOfAny((Expression) getNode())
        .visitMinus(symbol);
  }


  /**
   * For 'a * b', a is first lifted so the state reached from p1 receives the Star with a
   * multiplicative expression already below it.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    return p1.visitMultiplicativeExpressionOfAny((Expression) getNode())
        .visitStar(symbol);
  }


  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    return p1.visitMultiplicativeExpressionOfAny((Expression) getNode())
        .visitSl(symbol);
  }


  /**
   * This method takes the token named %, and follows the same path as Star and Sl.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    return p1.visitMultiplicativeExpressionOfAny((Expression) getNode())
        .visitToken$$$$$(symbol);
  }


  /**
   * One entry, matching the single symbol on the rule's right side.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
