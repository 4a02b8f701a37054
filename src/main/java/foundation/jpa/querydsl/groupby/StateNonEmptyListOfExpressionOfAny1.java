/*
 * Frame for a non-empty list directly above State1. A comma shifts StateComma1 to read another
 * item. End of input turns the list into the expression array through factory.is, hands it to the
 * state below and replays the end there.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNonEmptyListOfExpressionOfAny1
  extends StackState<List<Expression<?>>, State>
{
  public StateNonEmptyListOfExpressionOfAny1(
    final GroupByFactory factory,
    final List<Expression<?>> node,
    final State prev)
  {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(final End symbol) throws UnexpectedInputException
  {
    final State prev = getPrev();
    return prev.visitArrayOfExpressionOfAny(getFactory().is(getNode()))
      .visitEnd(symbol);
  }

  @Override
  public State visitComma(final Comma symbol)
  {
    // Dots and identifiers go to the error default here; a dot is consumed earlier, while an
    // expression frame is still on top.
    return new StateComma1(getFactory(), symbol, this);
  }

  public List<Object> stack()
  {
    return Arrays.asList(getNode());
  }
}
