/*
 * Parses group-by text into a QueryDSL Expression array by running the lexer's tokens through
 * these states, starting from State1. The one-argument constructor pairs the factory with a
 * GroupByLexer built on that same factory.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.parser.Lexer;
import foundation.rpg.parser.StreamParser;

public class GroupByParser extends StreamParser<Expression<?>[], State>
{
  public GroupByParser(
    final GroupByFactory factory,
    final Lexer<State> lexer)
  {
    super(new State1(factory), lexer);
  }

  public GroupByParser(final GroupByFactory factory)
  {
    this(factory, new GroupByLexer(factory));
  }
}
