/*
 * Parser state for the last expression after a list of expressions and a comma. When a closing
 * parenthesis or another comma arrives, it reduces the list, the comma and the expression into one
 * list through NonEmpty.Rules.is. It hands that list to the state beneath the list, then replays
 * the same token on whatever state comes back, so the token is handled only after the reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;

public class StateExpressionOfAny51 extends
    StackState<Expression<?>, StackState<Comma, StackState<java.util.List<Expression<?>>, ? extends State>>> {

  public StateExpressionOfAny51(OrderRules factory, Expression<?> currentValue,
      StackState<Comma, StackState<java.util.List<Expression<?>>, ? extends State>> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitRPar(RPar an)
      throws foundation.rpg.parser.UnexpectedInputException {
    {
      StackState<Comma, StackState<java.util.List<Expression<?>>, ? extends State>> pp4 = getPrev();
      StackState<java.util.List<Expression<?>>, ? extends State> pp3 = pp4.getPrev();
      // pp1 is the state that sat below the list; resuming from it drops the three reduced entries
      // from the stack.
      State pp1 = pp3.getPrev();
      java.util.List<Expression<?>> an1 = NonEmpty.Rules.is(pp3.getNode(), pp4.getNode(), getNode());
      return pp1.visitCommaSeparatedNonEmptyListOfExpressionOfAny(
          an1).visitRPar(an);
    }
  }

  @Override
  public State visitComma(Comma an)
      throws foundation.rpg.parser.UnexpectedInputException {
    {
      StackState<Comma, StackState<java.util.List<Expression<?>>, ? extends State>> pp4 = getPrev();
      StackState<java.util.List<Expression<?>>, ? extends State> pp3 = pp4.getPrev();
      State pp1 = pp3.getPrev();
      java.util.List<Expression<?>> an1 = NonEmpty.Rules.is(pp3.getNode(), pp4.getNode(), getNode());
      // Same reduction as for a closing parenthesis; only the replayed token differs, so the
      // longer list can take yet another element.
      return pp1.visitCommaSeparatedNonEmptyListOfExpressionOfAny(
          an1).visitComma(an);
    }
  }

  /**
   * Returns the list, the comma and the expression, oldest first.
   */
  public java.util.List<Object> stack() {
    StackState<Comma, StackState<java.util.List<Expression<?>>, ? extends State>> pp4 = getPrev();
    StackState<java.util.List<Expression<?>>, ? extends State> pp3 = pp4.getPrev();
    return java.util.Arrays.asList(pp3.getNode(), pp4.getNode(), getNode());
  }

}
