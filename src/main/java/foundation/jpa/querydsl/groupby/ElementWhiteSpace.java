package foundation.jpa.querydsl.groupby;

import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.Element;

/**
 * Lexer token that hands its symbol to visitWhiteSpace of the current state.
 */
public class ElementWhiteSpace implements Element<State>
{
  private final WhiteSpace symbol;

  public ElementWhiteSpace(final WhiteSpace symbol)
  {
    this.symbol = symbol;
  }

  @Override
  public State accept(final State state)
  {
    // visitWhiteSpace declares no checked exception, so this accept declares none either.
    return state.visitWhiteSpace(this.symbol);
  }

  @Override
  public String toString()
  {
    return this.symbol.toString();
  }
}
