/*
 * Splits input text into grammar elements, one per call to next, using a hand-written state
 * machine whose int state stands for the partial token read so far. On each loop pass the machine
 * either moves to a new state and pulls the following character through the TokenBuilder, or stops
 * and wraps the gathered text in a symbol and its Element wrapper, which the parser's State then
 * visits. The character that ends a token is not advanced past, so the next call starts from it.
 * Lowercase keywords share prefixes with identifiers and fall back to Identifier when a word
 * character follows or the spelling breaks off.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Input;
import foundation.rpg.parser.Lexer;
import foundation.rpg.parser.TokenBuilder;

import java.io.IOException;

public class GroupLexer implements Lexer<State> {
    /**
     * Only handed out by getFactory; next reads characters alone and never consults it.
     */
    private final GroupFactory factory;

    public GroupLexer(GroupFactory factory) {
        this.factory = factory;
    }

    public GroupFactory getFactory() {
        return factory;
    }

    /**
     * Returns the next element, starting at the current lookahead. Character codes below are
     * compared as ASCII values, and a negative value means the input is exhausted.
     */
    public Element<State> next(Input input) throws IOException {
        // State 0 is the start; the other numbers are only labels, and each state that returns
        // builds its symbol from all characters consumed since this call began.
        int state = 0;
        // Peeked before the loop so that an empty remainder yields End at once.
        int symbol = input.lookahead();
        TokenBuilder builder = new TokenBuilder(input);
        // End is wrapped like any other symbol so that the parser can accept it through State.
        if (symbol < 0) {
            return new ElementEnd(new End(builder.build()));
        }
        // Runs until some state returns. A state that only changes the state variable breaks out
        // to builder.next(), which supplies the next character for the new state.
        for (; ; ) {
            switch (state) {
                case 0: {
                    // Dispatches on the first character: '!' goes to 2, '%' to 3, quote to 4, '('
                    // to 5, ')' to 6, '*' to 8, '+' to 9, ',' to 10, '-' to 11, '.' to 13, '/' to
                    // 15, '<' to 16, '=' to 17, '>' to 19 and '~' to 18.
                    switch (symbol) {
                        case 33: {
                            state = 2;
                            break;
                        }
                        case 37: {
                            state = 3;
                            break;
                        }
                        case 39: {
                            state = 4;
                            break;
                        }
                        case 40: {
                            state = 5;
                            break;
                        }
                        case 41: {
                            state = 6;
                            break;
                        }
                        case 42: {
                            state = 8;
                            break;
                        }
                        case 43: {
                            state = 9;
                            break;
                        }
                        case 44: {
                            state = 10;
                            break;
                        }
                        case 45: {
                            state = 11;
                            break;
                        }
                        case 46: {
                            state = 13;
                            break;
                        }
                        case 47: {
                            state = 15;
                            break;
                        }
                        case 60: {
                            state = 16;
                            break;
                        }
                        case 61: {
                            state = 17;
                            break;
                        }
                        case 62: {
                            state = 19;
                            break;
                        }
                        case 126: {
                            state = 18;
                            break;
                        }
                        // The letters 'n', 'a', 'i' and 'o' begin keywords (not/null, and, is/in,
                        // or). They are matched as explicit cases before the group checks in
                        // default, so they never reach state 22.
                        case 110: {
                            state = 12;
                            break;
                        }
                        case 97: {
                            state = 1;
                            break;
                        }
                        case 105: {
                            state = 7;
                            break;
                        }
                        case 111: {
                            state = 14;
                            break;
                        }
                        // Other characters are classified by group: 's' starts a run handled in
                        // state 20, 'd' a number in state 21, and 'i' an identifier in state 22.
                        // Anything else is reported through input.error.
                        default: {
                            if (foundation.rpg.parser.Lexer.matchesGroup('s', symbol)) {
                                state = 20;
                            } else if (foundation.rpg.parser.Lexer.matchesGroup('d', symbol)) {
                                state = 21;
                            } else if (foundation.rpg.parser.Lexer.matchesGroup('i', symbol)) {
                                state = 22;
                            } else {
                                input.error("Unexpected character: '" + (char) symbol + "'");
                            }
                            break;
                        }
                    }
                    break;
                }
                case 1: {
                    // State 1 has read "a". An 'n' continues toward "and", any other group 'w'
                    // character makes a plain identifier, and anything else ends the one-letter
                    // identifier "a".
                    if (symbol == 110) {
                        state = 23;
                    } else if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                }
                case 2: {
                    // '!' is only meaningful as the start of "!=", so only '=' leads on to state
                    // 25.
                    if (symbol == 61) {
                        state = 25;
                        break;
                    }
                    input.error("Unexpected character: '" + (char) symbol + "'");
                }
                case 3: {
                    // '%' has no dedicated symbol class and is returned as a raw Token wrapped in
                    // ElementToken.
                    return new ElementToken(builder.build());
                }
                case 4: {
                    // Inside a single-quoted string: a closing quote goes to 26, a backslash to
                    // the escape state 27, and any other character stays in the body (28). A
                    // negative symbol means the string was never closed.
                    switch (symbol) {
                        case 39: {
                            state = 26;
                            break;
                        }
                        case 92: {
                            state = 27;
                            break;
                        }
                        default: {
                            if (symbol < 0) {
                                input.error("Unexpected end of input");
                            }
                            state = 28;
                            break;
                        }
                    }
                    break;
                }
                case 5: {
                    return new ElementLPar(new LPar(builder.build()));
                }
                case 6: {
                    return new ElementRPar(new RPar(builder.build()));
                }
                case 7: {
                    // After "i": 's' leads toward "is" (29) and 'n' toward "in" (30). Other word
                    // characters make an ordinary identifier.
                    switch (symbol) {
                        case 110: {
                            state = 30;
                            break;
                        }
                        case 115: {
                            state = 29;
                            break;
                        }
                        default: {
                            if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                                state = 24;
                            } else {
                                return new ElementIdentifier(new Identifier(builder.build()));
                            }
                            break;
                        }
                    }
                    break;
                }
                case 8: {
                    return new ElementStar(new Star(builder.build()));
                }
                case 9: {
                    return new ElementPlus(new Plus(builder.build()));
                }
                case 10: {
                    return new ElementComma(new Comma(builder.build()));
                }
                case 11: {
                    return new ElementMinus(new Minus(builder.build()));
                }
                case 12: {
                    // After "n": 'o' heads for "not" (32) and 'u' for "null" (31).
                    switch (symbol) {
                        case 111: {
                            state = 32;
                            break;
                        }
                        case 117: {
                            state = 31;
                            break;
                        }
                        default: {
                            if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                                state = 24;
                            } else {
                                return new ElementIdentifier(new Identifier(builder.build()));
                            }
                            break;
                        }
                    }
                    break;
                }
                case 13: {
                    return new ElementDot(new Dot(builder.build()));
                }
                case 14: {
                    // After "o": 'r' completes "or" in state 33.
                    if (symbol == 114) {
                        state = 33;
                    } else if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                }
                case 15: {
                    return new ElementSl(new Sl(builder.build()));
                }
                case 16: {
                    // '<' followed by '=' becomes "<=". Otherwise '<' is returned alone, and the
                    // '=' starts the next token.
                    if (symbol == 61) {
                        state = 34;
                    } else {
                        return new ElementLt(new Lt(builder.build()));
                    }
                    break;
                }
                case 17: {
                    return new ElementEqual(new Equal(builder.build()));
                }
                case 18: {
                    return new ElementTilda(new Tilda(builder.build()));
                }
                case 19: {
                    // '>' followed by '=' is consumed as ">="; anything else leaves '>' as its own
                    // token.
                    if (symbol == 61) {
                        state = 42;
                    } else {
                        return new ElementGt(new Gt(builder.build()));
                    }
                    break;
                }
                case 20: {
                    // Gathers a maximal run of group 's' characters into one WhiteSpace element.
                    // How that element is treated is left to State.
                    if (foundation.rpg.parser.Lexer.matchesGroup('s', symbol)) {
                        state = 20;
                    } else {
                        return new ElementWhiteSpace(new WhiteSpace(builder.build()));
                    }
                    break;
                }
                case 21: {
                    // Integer part of a number. 'e', 'E' or '.' switch to state 35, which demands
                    // at least one more group 'd' character; a run of group 'd', then '.', then
                    // group 'd' passes through 21, 35 and 40 and yields a Double.
                    switch (symbol) {
                        case 101: {
                            state = 35;
                            break;
                        }
                        case 69: {
                            state = 35;
                            break;
                        }
                        case 46: {
                            state = 35;
                            break;
                        }
                        default: {
                            if (foundation.rpg.parser.Lexer.matchesGroup('d', symbol)) {
                                state = 21;
                            } else {
                                // new Long parses the whole consumed text as a base-ten long and
                                // throws NumberFormatException if the value exceeds the long
                                // range.
                                return new ElementLong(new Long(builder.build().getContent()));
                            }
                            break;
                        }
                    }
                    break;
                }
                case 22: {
                    // State 22 holds one identifier-start character; group 'w' characters extend
                    // it in state 24.
                    if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                }
                case 23: {
                    // After "an": 'd' completes "and" in state 36.
                    if (symbol == 100) {
                        state = 36;
                    } else if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                }
                case 24: {
                    // Identifier body that every keyword path falls back to. It keeps consuming
                    // group 'w' characters and returns the whole word, so cut-off keyword prefixes
                    // such as "no" or "nul" are also returned as identifiers by their own states.
                    if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                }
                case 25: {
                    return new ElementExclEqual(new ExclEqual(builder.build()));
                }
                case 26: {
                    // Reached right after the closing quote. The String is the builder's content
                    // as read, and no unescaping is done in this method.
                    return new ElementString(new String(builder.build().getContent()));
                }
                case 27: {
                    // Escape state: only 'n', 't', 'r', backslash or quote may follow the
                    // backslash, and each of them returns to the string body through state 37.
                    switch (symbol) {
                        case 110: {
                            state = 37;
                            break;
                        }
                        case 116: {
                            state = 37;
                            break;
                        }
                        case 114: {
                            state = 37;
                            break;
                        }
                        case 92: {
                            state = 37;
                            break;
                        }
                        case 39: {
                            state = 37;
                            break;
                        }
                        default: {
                            input.error("Unexpected character: '" + (char) symbol + "'");
                            break;
                        }
                    }
                    break;
                }
                case 28: {
                    // String body. Its transitions match states 4 and 37, so a string may hold any
                    // non-negative symbol until an unescaped quote.
                    switch (symbol) {
                        case 39: {
                            state = 26;
                            break;
                        }
                        case 92: {
                            state = 27;
                            break;
                        }
                        default: {
                            if (symbol < 0) {
                                input.error("Unexpected end of input");
                            }
                            state = 28;
                            break;
                        }
                    }
                    break;
                }
                case 29: {
                    // Having read "is", a further group 'w' character makes an identifier;
                    // otherwise the keyword Is is returned.
                    if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIs(new Is(builder.build()));
                    }
                    break;
                }
                case 30: {
                    // Having read "in", a further group 'w' character makes an identifier;
                    // otherwise the keyword In is returned.
                    if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIn(new In(builder.build()));
                    }
                    break;
                }
                case 31: {
                    // After "nu": 'l' moves to 38, and a second 'l' moves to 41, completing
                    // "null".
                    if (symbol == 108) {
                        state = 38;
                    } else if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                }
                case 32: {
                    // After "no": 't' completes "not".
                    if (symbol == 116) {
                        state = 39;
                    } else if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                }
                case 33: {
                    // "or" is a keyword only when no group 'w' character follows it.
                    if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementOr(new Or(builder.build()));
                    }
                    break;
                }
                case 34: {
                    // Both characters of "<=" have been consumed before this state returns.
                    return new ElementLtEqual(new LtEqual(builder.build()));
                }
                case 35: {
                    // A fraction or exponent must begin with a group 'd' character, so a trailing
                    // '.', 'e' or 'E' with nothing after it is reported as an unexpected
                    // character.
                    if (foundation.rpg.parser.Lexer.matchesGroup('d', symbol)) {
                        state = 40;
                        break;
                    }
                    input.error("Unexpected character: '" + (char) symbol + "'");
                }
                case 36: {
                    // "and" is complete; it is returned as And only if the word ends here.
                    if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementAnd(new And(builder.build()));
                    }
                    break;
                }
                case 37: {
                    // State after an escape sequence. It behaves like the string body, so more
                    // text, another escape or the closing quote may follow.
                    switch (symbol) {
                        case 39: {
                            state = 26;
                            break;
                        }
                        case 92: {
                            state = 27;
                            break;
                        }
                        default: {
                            if (symbol < 0) {
                                input.error("Unexpected end of input");
                            }
                            state = 28;
                            break;
                        }
                    }
                    break;
                }
                case 38: {
                    if (symbol == 108) {
                        state = 41;
                    } else if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                }
                case 39: {
                    if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementNot(new Not(builder.build()));
                    }
                    break;
                }
                case 40: {
                    // Fraction or exponent digits. The token ends at the first character outside
                    // group 'd', so a second '.' or exponent marker starts a new token; new Double
                    // uses Java's floating-point syntax, so text such as "1e3" gives 1000.0.
                    if (foundation.rpg.parser.Lexer.matchesGroup('d', symbol)) {
                        state = 40;
                    } else {
                        return new ElementDouble(new Double(builder.build().getContent()));
                    }
                    break;
                }
                case 41: {
                    // A completed "null" is returned as Null only when no group 'w' character
                    // follows it.
                    if (foundation.rpg.parser.Lexer.matchesGroup('w', symbol)) {
                        state = 24;
                    } else {
                        return new ElementNull(new Null(builder.build()));
                    }
                    break;
                }
                case 42: {
                    // Only '=' after '>' in state 19 leads here, so both characters of ">=" have
                    // been consumed.
                    return new ElementGtEqual(new GtEqual(builder.build()));
                }
            }
            // Reached only after a transition: advances past the current character and fetches the
            // next lookahead for the new state.
            symbol = builder.next();
        }
    }
}
