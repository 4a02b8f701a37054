/*
 * Frame for a comma that follows a non-empty list; it waits for the next list item.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateComma1
  extends StackState<Comma, StackState<List<Expression<?>>, ? extends State>>
{
  public StateComma1(
    final GroupByFactory factory,
    final Comma node,
    final StackState<List<Expression<?>>, ? extends State> prev)
  {
    super(factory, node, prev);
  }

  @Override
  public State visitExpressionOfAny(final Expression<?> symbol)
  {
    return new StateExpressionOfAny2(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(final Identifier symbol)
  {
    // An identifier after the comma is shifted with this frame as its predecessor. When that
    // identifier is reduced, visitExpressionOfAny here pushes StateExpressionOfAny2 rather than
    // StateExpressionOfAny1.
    return new StateIdentifier1(getFactory(), symbol, this);
  }

  public List<Object> stack()
  {
    // Shows the list and the comma, the two nodes of the list rule matched so far.
    final StackState<List<Expression<?>>, ? extends State> listState = getPrev();
    return Arrays.asList(listState.getNode(), getNode());
  }
}
