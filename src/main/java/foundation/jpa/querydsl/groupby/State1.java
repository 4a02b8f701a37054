/*
 * Start state, with nothing on the stack. It shifts a first identifier. When a value is reduced
 * back to it (an expression, a non-empty list or the finished array), it pushes the matching
 * frame. On end of input with no tokens, it builds the array from factory.is() with no arguments.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class State1 extends State
{
  public State1(final GroupByFactory factory)
  {
    super(factory);
  }

  @Override
  public State visitEnd(final End symbol) throws UnexpectedInputException
  {
    // Empty or all-whitespace input: the array from factory.is() is pushed, and the End is then
    // replayed on that new frame, which moves to the accepting StateEnd1.
    return visitArrayOfExpressionOfAny(getFactory().is()).visitEnd(symbol);
  }

  @Override
  public State visitArrayOfExpressionOfAny(final Expression<?>[] symbol)
  {
    return new StateArrayOfExpressionOfAny1(getFactory(), symbol, this);
  }

  @Override
  public State visitNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol)
  {
    return new StateNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
  }

  @Override
  public State visitExpressionOfAny(final Expression<?> symbol)
  {
    return new StateExpressionOfAny1(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(final Identifier symbol)
  {
    return new StateIdentifier1(getFactory(), symbol, this);
  }

  /**
   * Nothing has been pushed yet, so the stack view is empty.
   */
  public List<Object> stack()
  {
    return Arrays.asList();
  }
}
