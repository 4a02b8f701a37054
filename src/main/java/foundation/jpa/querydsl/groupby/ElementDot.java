/*
 * Wraps a lexed dot token so the parser can hand it to the current state: accept passes it to
 * State.visitDot, and the state returned becomes the next parser state.
 */
package foundation.jpa.querydsl.groupby;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementDot implements Element<State>
{
  private final Dot symbol;

  public ElementDot(final Dot symbol)
  {
    this.symbol = symbol;
  }

  @Override
  public State accept(final State state) throws UnexpectedInputException
  {
    return state.visitDot(this.symbol);
  }

  @Override
  public String toString()
  {
    return this.symbol.toString();
  }
}
