/*
 * Frame for an identifier that starts an expression. End, dot or comma first reduces the
 * identifier to an expression through factory.is. The expression is handed to the predecessor,
 * which pushes StateExpressionOfAny1 or StateExpressionOfAny2 depending on where the identifier
 * stood, and the token is replayed there.
 */
package foundation.jpa.querydsl.groupby;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier1 extends StackState<Identifier, State>
{
  public StateIdentifier1(
    final GroupByFactory factory,
    final Identifier node,
    final State prev)
  {
    super(factory, node, prev);
  }

  /**
   * A second identifier right after this one, as in "a b", has no override here and goes to the
   * error default.
   */
  @Override
  public State visitEnd(final End symbol) throws UnexpectedInputException
  {
    final State prev = getPrev();
    return prev.visitExpressionOfAny(getFactory().is(getNode()))
      .visitEnd(symbol);
  }

  @Override
  public State visitDot(final Dot symbol) throws UnexpectedInputException
  {
    final State prev = getPrev();
    // The dot is replayed on the new expression frame, which shifts it as StateDot1.
    return prev.visitExpressionOfAny(getFactory().is(getNode()))
      .visitDot(symbol);
  }

  @Override
  public State visitComma(final Comma symbol) throws UnexpectedInputException
  {
    final State prev = getPrev();
    return prev.visitExpressionOfAny(getFactory().is(getNode()))
      .visitComma(symbol);
  }

  public List<Object> stack()
  {
    return Arrays.asList(getNode());
  }
}
