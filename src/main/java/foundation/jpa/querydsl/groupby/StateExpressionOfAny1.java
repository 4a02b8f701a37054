/*
 * Frame for the first expression of a list, directly above the state where the list began. A dot
 * extends the expression. End or comma means the expression is complete: it is wrapped as a
 * one-item non-empty list, handed to the predecessor, and the same token is replayed on the state
 * that comes back.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny1 extends StackState<Expression<?>, State>
{
  public StateExpressionOfAny1(
    final GroupByFactory factory,
    final Expression<?> node,
    final State prev)
  {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(final End symbol) throws UnexpectedInputException
  {
    final State prev = getPrev();
    // For "a,b", the comma reduces expression a into a list on State1, which pushes
    // StateNonEmptyListOfExpressionOfAny1; that frame then shifts the comma.
    return prev.visitNonEmptyListOfExpressionOfAny(NonEmpty.Rules.is(getNode()))
      .visitEnd(symbol);
  }

  @Override
  public State visitComma(final Comma symbol) throws UnexpectedInputException
  {
    final State prev = getPrev();
    return prev.visitNonEmptyListOfExpressionOfAny(NonEmpty.Rules.is(getNode()))
      .visitComma(symbol);
  }

  /**
   * A dot causes no reduction: the expression stays on the stack as the left side of a path.
   */
  @Override
  public State visitDot(final Dot symbol)
  {
    return new StateDot1(getFactory(), symbol, this);
  }

  public List<Object> stack()
  {
    return Arrays.asList(getNode());
  }
}
