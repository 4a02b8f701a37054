/*
 * Parser state for the result expression of a When ... Then ... pair. It shifts nothing itself: an
 * Else or another When ends the pair. It then reduces the four stacked values (When, condition,
 * Then, result) through the factory's is method into a UnaryOperator over expressions. That
 * operator goes to the state below the When, and the same token is replayed on the state returned.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Then;

import java.util.function.UnaryOperator;

public class StateExpressionOfAny59 extends
    StackState<Expression<?>, StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>>> {

  public StateExpressionOfAny59(OrderRules factory, Expression<?> currentValue,
      StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitElse(Else token)
      throws foundation.rpg.parser.UnexpectedInputException {
    {
      StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> pp6 = getPrev();
      StackState<Expression<?>, StackState<When, ? extends State>> pp5 = pp6.getPrev();
      StackState<When, ? extends State> pp4 = pp5.getPrev();
      // pp3 is the state beneath the When; all four entries above it are folded into the operator,
      // so resuming here pops them at once.
      State pp3 = pp4.getPrev();
      UnaryOperator<Expression<?>> an1 = getFactory().is(pp4.getNode(), pp5.getNode(),
          pp6.getNode(), getNode());
      return pp3.visitUnaryOperatorOfExpressionOfAny(
          an1).visitElse(token);
    }
  }

  @Override
  public State visitWhen(When token)
      throws foundation.rpg.parser.UnexpectedInputException {
    {
      StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> pp6 = getPrev();
      StackState<Expression<?>, StackState<When, ? extends State>> pp5 = pp6.getPrev();
      StackState<When, ? extends State> pp4 = pp5.getPrev();
      State pp3 = pp4.getPrev();
      // Identical reduction to visitElse; only the replayed token differs.
      UnaryOperator<Expression<?>> an1 = getFactory().is(pp4.getNode(), pp5.getNode(),
          pp6.getNode(), getNode());
      return pp3.visitUnaryOperatorOfExpressionOfAny(
          an1).visitWhen(token);
    }
  }

  /**
   * Returns the four stacked values, the When first and this result expression last.
   */
  public java.util.List<Object> stack() {
    StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> pp6 = getPrev();
    StackState<Expression<?>, StackState<When, ? extends State>> pp5 = pp6.getPrev();
    StackState<When, ? extends State> pp4 = pp5.getPrev();
    return java.util.Arrays.asList(pp4.getNode(), pp5.getNode(), pp6.getNode(), getNode());
  }

}
