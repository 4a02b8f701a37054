/*
 * Frame holding the finished expression array above State1. Apart from skipped whitespace, it
 * accepts only end of input, which moves to the accepting StateEnd1.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StateArrayOfExpressionOfAny1 extends StackState<Expression<?>[], State>
{
  public StateArrayOfExpressionOfAny1(
    final GroupByFactory factory,
    final Expression<?>[] node,
    final State prev)
  {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(final End symbol)
  {
    return new StateEnd1(getFactory(), symbol, this);
  }

  public List<Object> stack()
  {
    // The Object[] cast makes asList list the array's elements instead of the array itself, so an
    // empty array gives an empty list.
    return Arrays.asList((Object[]) getNode());
  }
}
