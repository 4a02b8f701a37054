/*
 * Reduces a lone unary expression to a multiplicative expression where only Else, When, logical,
 * additive, multiplicative and % lookaheads may follow it. Each override asks the previous state
 * for its goto through visitMultiplicativeExpressionOfAny, passing the node as it is, and replays
 * the lookahead there. Comparison symbols and End have no override in this class.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateUnaryExpressionOfAny205 extends StackState<Expression<?>, State> {
  public StateUnaryExpressionOfAny205(QueryRules factory, Expression<?> node, State prev) {
    super(factory, node, prev);
  }
  /**
   * When Else follows an operand, the operand is reduced here and the goto state then handles
   * Else. That state may reduce further until one is reached that accepts Else.
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitElse(symbol);
  }
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitWhen(symbol);
  }
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitOr(symbol);
  }
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(symbol);
  }
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitPlus(symbol);
  }
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitMinus(symbol);
  }
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitStar(symbol);
  }
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitSl(symbol);
  }
  /**
   * The token named % is replayed in the same way as the other operators.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitToken(symbol);
  }
  /**
   * Only one node is held, so the stack view is a single-element list.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
