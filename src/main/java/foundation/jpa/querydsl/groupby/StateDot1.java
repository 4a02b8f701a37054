/*
 * Frame for a dot after an expression. Apart from whitespace, only an identifier may follow; it is
 * shifted into StateIdentifier3, which later combines the expression, the dot and the identifier
 * into one expression.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot1
  extends StackState<Dot, StackState<Expression<?>, ? extends State>>
{
  public StateDot1(
    final GroupByFactory factory,
    final Dot node,
    final StackState<Expression<?>, ? extends State> prev)
  {
    super(factory, node, prev);
  }

  @Override
  public State visitIdentifier(final Identifier symbol)
  {
    return new StateIdentifier3(getFactory(), symbol, this);
  }

  public List<Object> stack()
  {
    // Reports the expression below and the dot, in input order.
    final StackState<Expression<?>, ? extends State> exprState = getPrev();
    return Arrays.asList(exprState.getNode(), getNode());
  }
}
