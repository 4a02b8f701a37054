package foundation.jpa.querydsl.groupby;

import foundation.rpg.parser.End;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer token that hands its symbol to visitEnd of the current state.
 */
public class ElementEnd implements Element<State>
{
  private final End symbol;

  public ElementEnd(final End symbol)
  {
    this.symbol = symbol;
  }

  @Override
  public State accept(final State state) throws UnexpectedInputException
  {
    // The end of input goes through the same dispatch as any token, and any
    // UnexpectedInputException passes through.
    return state.visitEnd(this.symbol);
  }

  @Override
  public String toString()
  {
    return this.symbol.toString();
  }
}
