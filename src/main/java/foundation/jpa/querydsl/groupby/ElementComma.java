package foundation.jpa.querydsl.groupby;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer token that hands its symbol to visitComma of the current state.
 */
public class ElementComma implements Element<State>
{
  private final Comma symbol;

  public ElementComma(final Comma symbol)
  {
    this.symbol = symbol;
  }

  @Override
  public State accept(final State state) throws UnexpectedInputException
  {
    // The token type picks the visit method and the state decides what it means; any
    // UnexpectedInputException passes through.
    return state.visitComma(this.symbol);
  }

  @Override
  public String toString()
  {
    return this.symbol.toString();
  }
}
