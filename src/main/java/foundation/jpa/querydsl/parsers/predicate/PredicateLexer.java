/*
 * Turns a character stream into one token element per call of next, using a state machine kept in
 * a single switch. State 0 picks a path from the first character. Each later state either accepts
 * the current lookahead character and loops, or returns an element built from the text gathered so
 * far. Keywords such as and, or, not, in, is, null, true, false, case, when, then and else are
 * returned only when no word character follows; otherwise the text carries on as an Identifier. It
 * also yields Long and Double numbers, quoted strings with backslash escapes, whitespace runs,
 * operator symbols, and an End element once input is exhausted.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Input;
import foundation.rpg.parser.Lexer;
import foundation.rpg.parser.TokenBuilder;

import java.io.IOException;

/**
 * A single instance keeps no scanning state between calls: the state number, the lookahead symbol
 * and the TokenBuilder are all locals of next. So each call starts fresh at state 0 from wherever
 * the Input currently stands, and one lexer can serve a whole parse.
 */
public class PredicateLexer implements Lexer<State> {

    /**
     * Rules object handed in at construction and returned by getFactory; token recognition in next
     * does not depend on it.
     */
    private final QueryRules factory;

    /**
     * Only stores the rules; no input is bound here, since next receives its Input on every call.
     */
    public PredicateLexer(QueryRules factory) {
        this.factory = factory;
    }

    public QueryRules getFactory() {
        return factory;
    }

    /**
     * Reads characters until the current state cannot take the lookahead symbol, then returns the
     * element for that state. A break out of the outer switch means the symbol was accepted and
     * the loop advances. Returning branches never call builder.next(), which is the only place the
     * loop advances, so the character that ended a token is left for the following call to
     * examine.
     */
    public Element<State> next(Input input) throws IOException {
        TokenBuilder builder;
        int symbol;
        // State 0 is the dispatch state; it looks only at the first character of the token.
        int state = 0;
        // The first character is peeked before the TokenBuilder exists, and a negative value means
        // the input is exhausted, so End is returned without entering the loop at all.
        symbol = input.lookahead();
        builder = new TokenBuilder(input);
        if (symbol < 0) {
            return new ElementEnd(new End(builder.build()));
        }
        while (true) {
            switch (state) {
                // States that return unconditionally are entered after their one character was
                // already accepted. For "*", state 0 sees 42, sets 12 and advances, and the next
                // pass returns Star whatever follows.
                case 12:
                    return new ElementStar(new Star(builder.build()));
                case 26:
                    return new ElementTilda(new Tilda(builder.build()));
                // Generic identifier tail: stays here while the lookahead is in the 'w' group and
                // returns an Identifier on the first other character. Every keyword state drops
                // into 33 on an unexpected word character, which is how "inner" ends as an
                // Identifier: i gives 11, n gives 46, the second n moves to 33, and e and r stay
                // in 33.
                case 33:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                // Reached after t, h, e (0, 22, 54, 73). An n moves to 82 for then, while "the"
                // followed by a non-word character comes back as a plain Identifier.
                case 73:
                    if (symbol == 110) {
                        state = 82;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 18:
                    return new ElementDot(new Dot(builder.build()));
                case 40:
                    // Part of the else path: e at state 0 gives 5, l gives 40, s gives 64, and the
                    // final e gives the accepting state 78.
                    if (symbol == 115) {
                        state = 64;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 56:
                    return new ElementLtEqual(new LtEqual(builder.build()));
                case 64:
                    if (symbol == 101) {
                        state = 78;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                // A '!' is only valid as the first half of '!='; any other following character is
                // reported as unexpected.
                case 2:
                    if (symbol == 61) {
                        state = 34;
                        break;
                    } else {
                        input.error("Unexpected character: '" + ((char) symbol) + '\'');
                    }
                    // falls through into state 3 if the error does not abort
                case 3:
                    // Double-quoted string body, with the same logic repeated in states 37 and 61.
                    // A backslash goes to the escape state 36, a closing '"' goes to 35, and any
                    // other character stays in the body via 37. A negative symbol means the input
                    // ended before the closing quote, and it is reported as an error.
                    switch (symbol) {
                        case 92:
                            state = 36;
                            break;
                        case 34:
                            state = 35;
                            break;
                        default:
                            if (symbol < 0) {
                                input.error("Unexpected end of input");
                            }
                            state = 37;
                            break;
                    }
                    break;
                case 10:
                    return new ElementRPar(new RPar(builder.build()));
                case 19:
                    // After o, an r reaches 51, which returns Or only if no word character
                    // follows, so "order" continues through 33 as an Identifier.
                    if (symbol == 114) {
                        state = 51;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 27:
                    // After '>', an '=' makes the two-character '>=' token via 57. Any other
                    // character returns a lone Gt and is left for the next call, so ">5" gives Gt
                    // and then a Long.
                    if (symbol == 61) {
                        state = 57;
                        break;
                    } else {
                        return new ElementGt(new Gt(builder.build()));
                    }
                case 57:
                    return new ElementGtEqual(new GtEqual(builder.build()));
                case 34:
                    return new ElementExclEqual(new ExclEqual(builder.build()));
                case 41:
                    if (symbol == 108) {
                        state = 65;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 49:
                    if (symbol == 108) {
                        state = 69;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 69:
                    if (symbol == 108) {
                        state = 80;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 65:
                    if (symbol == 115) {
                        state = 79;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 15:
                    return new ElementMinus(new Minus(builder.build()));
                case 8:
                    // Single-quoted string body, with the same logic repeated in states 44 and 66.
                    // A backslash goes to escape state 43, a closing quote goes to 42, and any
                    // other character goes to 44. The two quote styles never mix, so a '"' inside
                    // single quotes is ordinary content.
                    switch (symbol) {
                        case 92:
                            state = 43;
                            break;
                        case 39:
                            state = 42;
                            break;
                        default:
                            if (symbol < 0) {
                                input.error("Unexpected end of input");
                            }
                            state = 44;
                            break;
                    }
                    break;
                case 17:
                    // After n, the second letter splits the path: o leads toward not (50, 70) and
                    // u toward null (49, 69, 80). Any other word character becomes an Identifier.
                    if (symbol == 111) {
                        state = 50;
                        break;
                    } else if (symbol == 117) {
                        state = 49;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 22:
                    // After t, h leads toward then (54, 73, 82) and r leads toward true (53, 72,
                    // 81).
                    if (symbol == 104) {
                        state = 54;
                        break;
                    } else if (symbol == 114) {
                        state = 53;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 23:
                    if (symbol == 104) {
                        state = 55;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 32:
                    if (symbol == 100) {
                        state = 60;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 48:
                    if (symbol == 110) {
                        state = 68;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 80:
                    // Accepting state for null: only a non-word character ends it. So "nullable"
                    // continues through 33 as an Identifier, while "null)" returns Null and leaves
                    // ')' for the next call.
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementNull(new Null(builder.build()));
                    }
                case 45:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIs(new Is(builder.build()));
                    }
                case 21:
                    if (symbol == 117) {
                        state = 52;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 25:
                    return new ElementEqual(new Equal(builder.build()));
                case 61:
                    // State 61 is entered after a valid escape, and it repeats the body logic of 3
                    // and 37 so the string loop resumes exactly where the escape interrupted it.
                    switch (symbol) {
                        case 92:
                            state = 36;
                            break;
                        case 34:
                            state = 35;
                            break;
                        default:
                            if (symbol < 0) {
                                input.error("Unexpected end of input");
                            }
                            state = 37;
                            break;
                    }
                    break;
                case 75:
                    // Digits after 58 keep the scan here, and the first other character builds a
                    // Double from the content text of the whole literal. "12.5" runs 0, 29, 29,
                    // 58, 75 and then returns 12.5.
                    if (Lexer.matchesGroup('d', symbol)) {
                        state = 75;
                        break;
                    } else {
                        return new ElementDouble(new Double(builder.build().getContent()));
                    }
                case 9:
                    return new ElementLPar(new LPar(builder.build()));
                case 39:
                    if (symbol == 117) {
                        state = 63;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 43:
                    // Escape inside single quotes: only a backslash, r, n, a single quote or t may
                    // follow the backslash, and each returns to the body state 66. Any other
                    // character is reported as unexpected.
                    switch (symbol) {
                        case 92:
                        case 114:
                        case 110:
                        case 39:
                        case 116:
                            state = 66;
                            break;
                        default:
                            input.error("Unexpected character: '" + ((char) symbol) + '\'');
                            break;
                    }
                    break;
                case 46:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIn(new In(builder.build()));
                    }
                case 58:
                    // After the integer part took '.', 'e' or 'E', at least one digit must come
                    // next before the literal can become a Double. So "3." followed by a space is
                    // reported as an unexpected character.
                    if (Lexer.matchesGroup('d', symbol)) {
                        state = 75;
                        break;
                    } else {
                        input.error("Unexpected character: '" + ((char) symbol) + '\'');
                    }
                    // falls through into state 59 if the error does not abort
                case 59:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementToken$$$(builder.build());
                    }
                case 83:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        // When is created with no arguments, so the matched text is not passed on;
                        // Case in state 76 is created the same way.
                        return new ElementWhen(new When());
                    }
                case 84:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementToken$(builder.build());
                    }
                case 30:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 52:
                    if (symbol == 109) {
                        state = 71;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 62:
                    if (symbol == 101) {
                        state = 76;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 70:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementNot(new Not(builder.build()));
                    }
                case 53:
                    if (symbol == 117) {
                        state = 72;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 1:
                    // After a, v leads to 31 and n leads to 32; from 32, a d reaches 60, which
                    // returns And unless a word character follows.
                    switch (symbol) {
                        case 118:
                            state = 31;
                            break;
                        case 110:
                            state = 32;
                            break;
                        default:
                            if (Lexer.matchesGroup('w', symbol)) {
                                state = 33;
                                break;
                            } else {
                                return new ElementIdentifier(new Identifier(builder.build()));
                            }
                    }
                    break;
                case 77:
                    if (symbol == 116) {
                        state = 84;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 28:
                    // Whitespace run: consecutive 's'-group characters are collapsed into one
                    // WhiteSpace element, which is returned like any other token rather than
                    // skipped here.
                    if (Lexer.matchesGroup('s', symbol)) {
                        state = 28;
                        break;
                    } else {
                        return new ElementWhiteSpace(new WhiteSpace(builder.build()));
                    }
                case 38:
                    if (symbol == 115) {
                        state = 62;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 6:
                    // A '%' is returned as an ElementToken wrapping the built token itself instead
                    // of a dedicated symbol object.
                    return new ElementToken(builder.build());
                case 24:
                    if (symbol == 61) {
                        // '<' mirrors '>': '<=' goes through 56, and anything else returns Lt
                        // without taking the character.
                        state = 56;
                        break;
                    } else {
                        return new ElementLt(new Lt(builder.build()));
                    }
                case 14:
                    return new ElementComma(new Comma(builder.build()));
                case 16:
                    if (symbol == 97) {
                        state = 47;
                        break;
                    } else if (symbol == 105) {
                        state = 48;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 63:
                    if (symbol == 110) {
                        state = 77;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 50:
                    if (symbol == 116) {
                        state = 70;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 79:
                    if (symbol == 101) {
                        state = 85;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 67:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementToken$$$$$(builder.build());
                    }
                case 35:
                    // Closing double quote: the String element is built from the builder's content
                    // text for the whole token.
                    return new ElementString(new String(builder.build().getContent()));
                case 36:
                    // Escape inside double quotes: a backslash, r, a double quote, n or t may
                    // follow, and each returns to body state 61. Any other character is reported
                    // as unexpected.
                    switch (symbol) {
                        case 92:
                        case 114:
                        case 34:
                        case 110:
                        case 116:
                            state = 61;
                            break;
                        default:
                            input.error("Unexpected character: '" + ((char) symbol) + '\'');
                            break;
                    }
                    break;
                case 42:
                    return new ElementString(new String(builder.build().getContent()));
                case 54:
                    if (symbol == 101) {
                        state = 73;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 13:
                    return new ElementPlus(new Plus(builder.build()));
                case 47:
                    if (symbol == 120) {
                        state = 67;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 72:
                    if (symbol == 101) {
                        state = 81;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 29:
                    // Integer digits: '.', 'e' or 'E' switch to the Double path at 58, more digits
                    // stay here, and any other character ends a Long. So "42)" gives Long 42 and
                    // leaves ')' for the next call.
                    switch (symbol) {
                        case 69:
                        case 101:
                        case 46:
                            state = 58;
                            break;
                        default:
                            if (Lexer.matchesGroup('d', symbol)) {
                                state = 29;
                                break;
                            } else {
                                return new ElementLong(new Long(builder.build().getContent()));
                            }
                    }
                    break;
                case 0:
                    // Punctuation and the first letters of keywords (c, e, i, f, w, t, s, n, o, a,
                    // m) get their own states, and everything else falls to the group tests below.
                    // Keyword letters are matched by exact lowercase code points, so an uppercase
                    // first letter never enters a keyword path.
                    switch (symbol) {
                        case 34:
                            state = 3;
                            break;
                        case 45:
                            state = 15;
                            break;
                        case 61:
                            state = 25;
                            break;
                        case 60:
                            state = 24;
                            break;
                        case 99:
                            state = 4;
                            break;
                        case 101:
                            state = 5;
                            break;
                        case 105:
                            state = 11;
                            break;
                        case 47:
                            state = 20;
                            break;
                        case 41:
                            state = 10;
                            break;
                        case 102:
                            state = 7;
                            break;
                        case 40:
                            state = 9;
                            break;
                        case 37:
                            state = 6;
                            break;
                        case 33:
                            state = 2;
                            break;
                        case 39:
                            state = 8;
                            break;
                        case 42:
                            state = 12;
                            break;
                        case 119:
                            state = 23;
                            break;
                        case 116:
                            state = 22;
                            break;
                        case 115:
                            state = 21;
                            break;
                        case 110:
                            state = 17;
                            break;
                        case 111:
                            state = 19;
                            break;
                        case 97:
                            state = 1;
                            break;
                        case 109:
                            state = 16;
                            break;
                        case 46:
                            state = 18;
                            break;
                        case 62:
                            state = 27;
                            break;
                        case 126:
                            state = 26;
                            break;
                        case 43:
                            state = 13;
                            break;
                        case 44:
                            state = 14;
                            break;
                        // The group tests run in the order whitespace, digit, identifier start, so
                        // a character in several groups takes the first match. A character in none
                        // of them is reported as unexpected.
                        default:
                            if (Lexer.matchesGroup('s', symbol)) {
                                state = 28;
                                break;
                            } else if (Lexer.matchesGroup('d', symbol)) {
                                state = 29;
                                break;
                            } else if (Lexer.matchesGroup('i', symbol)) {
                                state = 30;
                                break;
                            } else {
                                input.error("Unexpected character: '" + ((char) symbol) + '\'');
                            }
                    }
                    break;
                case 5:
                    // After e, only l continues toward else (40, 64, 78); another word character
                    // makes an Identifier.
                    if (symbol == 108) {
                        state = 40;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 7:
                    // After f, a continues the false path through 41, 65 and 79 to the accepting
                    // state 85.
                    if (symbol == 97) {
                        state = 41;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 11:
                    // After i, n reaches in (46) and s reaches is (45) in a single step. Each is
                    // accepted only if no word character follows, so "issue" and "index" become
                    // Identifiers.
                    switch (symbol) {
                        case 110:
                            state = 46;
                            break;
                        case 115:
                            state = 45;
                            break;
                        default:
                            if (Lexer.matchesGroup('w', symbol)) {
                                state = 33;
                                break;
                            } else {
                                return new ElementIdentifier(new Identifier(builder.build()));
                            }
                    }
                    break;
                case 37:
                    switch (symbol) {
                        case 92:
                            state = 36;
                            break;
                        case 34:
                            state = 35;
                            break;
                        default:
                            if (symbol < 0) {
                                input.error("Unexpected end of input");
                            }
                            state = 37;
                            break;
                    }
                    break;
                case 20:
                    return new ElementSl(new Sl(builder.build()));
                case 66:
                    switch (symbol) {
                        case 92:
                            state = 43;
                            break;
                        case 39:
                            state = 42;
                            break;
                        default:
                            if (symbol < 0) {
                                input.error("Unexpected end of input");
                            }
                            state = 44;
                            break;
                    }
                    break;
                case 60:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementAnd(new And(builder.build()));
                    }
                case 51:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementOr(new Or(builder.build()));
                    }
                case 78:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementElse(new Else(builder.build()));
                    }
                case 31:
                    if (symbol == 103) {
                        state = 59;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 55:
                    if (symbol == 101) {
                        state = 74;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 4:
                    // After c, a leads toward case (38, 62, 76), and o leads through 39, 63 and 77
                    // to state 84.
                    switch (symbol) {
                        case 97:
                            state = 38;
                            break;
                        case 111:
                            state = 39;
                            break;
                        default:
                            if (Lexer.matchesGroup('w', symbol)) {
                                state = 33;
                                break;
                            } else {
                                return new ElementIdentifier(new Identifier(builder.build()));
                            }
                    }
                    break;
                case 71:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementToken$$(builder.build());
                    }
                case 74:
                    if (symbol == 110) {
                        state = 83;
                        break;
                    } else if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementIdentifier(new Identifier(builder.build()));
                    }
                case 76:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementCase(new Case());
                    }
                case 82:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementThen(new Then(builder.build()));
                    }
                case 85:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementFalse(new False(builder.build()));
                    }
                case 68:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementToken$$$$(builder.build());
                    }
                case 81:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 33;
                        break;
                    } else {
                        return new ElementTrue(new True(builder.build()));
                    }
                case 44:
                    switch (symbol) {
                        case 92:
                            state = 43;
                            break;
                        case 39:
                            state = 42;
                            break;
                        default:
                            if (symbol < 0) {
                                input.error("Unexpected end of input");
                            }
                            state = 44;
                            break;
                    }
                    break;
            }
            // Every branch that did not return has accepted the current symbol, and builder.next()
            // supplies the one that the next pass of the switch will test.
            symbol = builder.next();
        }
    }

}
