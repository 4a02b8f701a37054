/*
 * Base of the parser states. It has one visit method per lexer token and per reduced value, and
 * each returns the state to continue in. The defaults hand the symbol to StateBase.error, so a
 * subclass accepts a symbol only by overriding its visit method. The factory is passed from state
 * to state and builds the reduced values.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.End;
import foundation.rpg.parser.StateBase;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;

public class State extends StateBase<Expression<?>[]>
{
  private final GroupByFactory factory;

  public State(final GroupByFactory factory)
  {
    this.factory = factory;
  }

  public GroupByFactory getFactory()
  {
    return this.factory;
  }

  /**
   * Returning this without pushing a frame drops whitespace between tokens, so "a , b" parses like
   * "a,b".
   */
  public State visitWhiteSpace(final WhiteSpace symbol)
  {
    return this;
  }

  public State visitEnd(final End symbol) throws UnexpectedInputException
  {
    return (State) error(symbol);
  }

  public State visitComma(final Comma symbol) throws UnexpectedInputException
  {
    return (State) error(symbol);
  }

  public State visitIdentifier(final Identifier symbol) throws UnexpectedInputException
  {
    return (State) error(symbol);
  }

  public State visitDot(final Dot symbol) throws UnexpectedInputException
  {
    return (State) error(symbol);
  }

  /**
   * These three visits receive values built by reductions in other states, not tokens from the
   * lexer.
   */
  public State visitArrayOfExpressionOfAny(final Expression<?>[] symbol) throws UnexpectedInputException
  {
    return (State) error(symbol);
  }

  public State visitNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) throws UnexpectedInputException
  {
    return (State) error(symbol);
  }

  public State visitExpressionOfAny(final Expression<?> symbol) throws UnexpectedInputException
  {
    return (State) error(symbol);
  }
}
