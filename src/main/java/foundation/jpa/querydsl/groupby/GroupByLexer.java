/*
 * Splits group-by text into comma, dot, whitespace-run and identifier tokens, one token per call
 * to next, for the parser to feed to its states. next runs a small state machine: state 0 picks
 * the token kind from the first character, the later states keep going while characters fit that
 * kind, and the token is built once a character does not fit. The factory is not used here;
 * getFactory only exposes it.
 */
package foundation.jpa.querydsl.groupby;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Input;
import foundation.rpg.parser.Lexer;
import foundation.rpg.parser.TokenBuilder;

import java.io.IOException;

public class GroupByLexer implements Lexer<State>
{
  private final GroupByFactory factory;

  public GroupByLexer(final GroupByFactory factory)
  {
    this.factory = factory;
  }

  public GroupByFactory getFactory()
  {
    return this.factory;
  }

  @Override
  public Element<State> next(final Input input) throws IOException
  {
    int state = 0;
    int symbol = input.lookahead();
    final TokenBuilder builder = new TokenBuilder(input);
    // End of input is reported only when the lookahead is negative before anything has been
    // consumed for this token.
    boolean end = symbol < 0;
    if (end)
    {
      return new ElementEnd(new End(builder.build()));
    }
    do
    {
      switch (state)
      {
        // Comma and dot are one character long: states 1 and 2 build their token on the next pass
        // of the loop, after the builder has advanced past the character. 's' characters start a
        // whitespace run and 'i' characters start an identifier.
        case 0:
          switch (symbol)
          {
            case ',':
              state = 1;
              break;
            case '.':
              state = 2;
              break;
            default:
              if (Lexer.matchesGroup('s', symbol))
              {
                state = 3;
              }
              else if (Lexer.matchesGroup('i', symbol))
              {
                state = 4;
              }
              else
              {
                // Any other first character is passed to input.error, and the state stays 0.
                input.error("Unexpected character: '" + (char) symbol + "'");
              }
              break;
          }
          break;
        case 1:
          return new ElementComma(new Comma(builder.build()));
        case 2:
          return new ElementDot(new Dot(builder.build()));
        case 3:
          // A whitespace run continues while the lookahead is in group 's'. The first other
          // character is left for the next call, so "  ," gives one WhiteSpace token and then a
          // Comma.
          if (Lexer.matchesGroup('s', symbol))
          {
            state = 3;
          }
          else
          {
            return new ElementWhiteSpace(new WhiteSpace(builder.build()));
          }
          break;
        case 4:
          // After its first character, an identifier continues with 'w' characters. States 4 and 5
          // test the same group, so the identifier ends at the first non-'w' character, which is
          // not consumed.
          if (Lexer.matchesGroup('w', symbol))
          {
            state = 5;
          }
          else
          {
            return new ElementIdentifier(new Identifier(builder.build()));
          }
          break;
        case 5:
          if (Lexer.matchesGroup('w', symbol))
          {
            state = 5;
          }
          else
          {
            return new ElementIdentifier(new Identifier(builder.build()));
          }
          break;
      }
      // Advances the builder to the next lookahead. Every return happens before this line, so the
      // character that ends a token stays for the next call.
      symbol = builder.next();
    }
    while (true);
  }
}
