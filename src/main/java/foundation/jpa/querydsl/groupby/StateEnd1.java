/*
 * Accepting frame, reached when end of input follows the expression array. It reports acceptance
 * and gives back the array from the frame below as the parse result.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StateEnd1
  extends StackState<End, StackState<Expression<?>[], ? extends State>>
{
  public StateEnd1(
    final GroupByFactory factory,
    final End node,
    final StackState<Expression<?>[], ? extends State> prev)
  {
    super(factory, node, prev);
  }

  public boolean accepted()
  {
    return true;
  }

  @Override
  public Expression<?>[] result()
  {
    return getPrev().getNode();
  }

  public List<Object> stack()
  {
    // The stack view holds the array, as a single item, and the End token.
    final StackState<Expression<?>[], ? extends State> arrayState = getPrev();
    return Arrays.asList(arrayState.getNode(), getNode());
  }
}
