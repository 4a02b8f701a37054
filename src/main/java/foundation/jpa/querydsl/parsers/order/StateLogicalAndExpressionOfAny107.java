/*
 * Parser state holding the right operand of an Or, with the Or token and the left operand in the
 * two states beneath it. And is shifted so that and binds tighter than or. Else, When and Or each
 * reduce the three symbols into one logical-or expression through the factory's is rule, hand it
 * to the state below the left operand, and replay the lookahead there.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

@SuppressWarnings("unchecked")
public class StateLogicalAndExpressionOfAny107 extends StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {
  public StateLogicalAndExpressionOfAny107(OrderRules factory, Expression<?> node,
      StackState<Or, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitAnd(And symbol) {
    // For a or b and c, the And after b is shifted here, so b and c is built before the or is
    // reduced.
    return new StateAnd10(getFactory(), symbol, this);
  }


  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
    final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
    final State outerState = leftState.getPrev();
    return outerState.visitLogicalOrExpressionOfAny(
        getFactory().is(leftState.getNode(), orState.getNode(), (Expression<Boolean>) getNode()))
        .visitElse(symbol);
  }

  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
    final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
    final State outerState = leftState.getPrev();
    return outerState.visitLogicalOrExpressionOfAny(
        getFactory().is(leftState.getNode(), orState.getNode(), (Expression<Boolean>) getNode()))
        .visitWhen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
    final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
    final State outerState = leftState.getPrev();
    // Reducing before a further Or makes or left-associative: in a or b or c, a or b is combined
    // first, and the second Or is then replayed on the state that received it.
    return outerState.visitLogicalOrExpressionOfAny(
        getFactory().is(leftState.getNode(), orState.getNode(), (Expression<Boolean>) getNode()))
        .visitOr(symbol);
  }

  @Override public java.util.List<Object> stack() {
    final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
    final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
    return java.util.Arrays.asList(leftState.getNode(), orState.getNode(), getNode());
  }
}
