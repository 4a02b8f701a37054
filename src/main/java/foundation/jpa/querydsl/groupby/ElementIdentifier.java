/*
 * Adapts one lexed identifier to the parser's visitor dispatch, so the current state chooses the
 * next state.
 */
package foundation.jpa.querydsl.groupby;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer token that hands its symbol to visitIdentifier of the current state.
 */
public class ElementIdentifier implements Element<State>
{
  private final Identifier symbol;

  public ElementIdentifier(final Identifier symbol)
  {
    this.symbol = symbol;
  }

  @Override
  public State accept(final State state) throws UnexpectedInputException
  {
    // An UnexpectedInputException thrown by the state reaches the caller unchanged.
    return state.visitIdentifier(this.symbol);
  }

  @Override
  public String toString()
  {
    return this.symbol.toString();
  }
}
