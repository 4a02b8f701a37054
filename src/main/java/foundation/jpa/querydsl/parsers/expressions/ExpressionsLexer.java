/*
 * Splits character input into tokens for the expression grammar with a finite automaton written as
 * nested switch statements. Each call to next reads one token: it starts in state 0 and moves
 * through numbered states on each character code until a state cannot extend the token, then
 * returns an Element wrapping it. Keywords are matched one letter at a time, and any keyword path
 * that meets a further word-group character drops into the shared identifier state 34, so longer
 * words become identifiers. Numbers, quoted strings, operators, punctuation and whitespace runs
 * have their own states, and malformed input is reported through input.error. The only field is
 * the final SelectRules factory, so nothing carries over from one call to the next.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * Implementing Lexer<State> ties each returned Element to the parser's State type, which is the
 * type ExpressionsParser passes to StreamParser.
 */
public class ExpressionsLexer implements Lexer<State> {
    /**
     * The factory is stored without a null check, so a null factory is accepted and is what
     * getFactory then returns.
     */
    public ExpressionsLexer(SelectRules factory) {
        this.factory = factory;
    }

    /**
     * next() never reads this field; it is kept only so callers can reach it through getFactory.
     */
    private final SelectRules factory;

    public SelectRules getFactory() {
        return factory;
    }

    /**
     * Reads exactly one token per call. Each pass of the loop applies the current state to symbol.
     * A state either picks a new state and breaks, which advances the builder at the bottom of the
     * loop, or builds and returns an Element. A returning state does not advance past the symbol
     * it was looking at, so the character that ended the token is left for the next call.
     */
    @Override
    public Element<State> next(Input input) throws IOException {

        // State 0 is the start state. Every state number assigned below lies between 0 and 86.
        int state = 0;
        // A negative lookahead means the input is exhausted. This is checked once before the loop,
        // so an empty remainder yields an End element instead of an error.
        int symbol = input.lookahead();
        TokenBuilder builder = new TokenBuilder(input);
        if (symbol < 0) return new ElementEnd(new End(builder.build()));
        while (true) {
            switch (state) {
                // Explicit character codes are tested before the groups in default. A letter that
                // can begin a keyword (a, c, e, f, i, m, n, o, s, t, w) therefore enters a keyword
                // path and never reaches the plain identifier state 30.
                case 0:
                    switch (symbol) {
                        // '!' can only begin '!=' (state 2, then 35).
                        case 33:
                            state = 2;
                            break;
                        // A double quote opens a string, which is handled by states 3, 36, 37, 38
                        // and 62.
                        case 34:
                            state = 3;
                            break;
                        // '%' goes to state 6, which returns a one-character ElementToken$.
                        case 37:
                            state = 6;
                            break;
                        // A single quote opens a string through states 8, 43, 44, 45 and 67. These
                        // mirror the double-quoted states, with 39 as the closing and escapable
                        // quote.
                        case 39:
                            state = 8;
                            break;
                        case 40:
                            state = 9;
                            break;
                        case 41:
                            state = 10;
                            break;
                        case 42:
                            state = 12;
                            break;
                        case 43:
                            state = 13;
                            break;
                        case 44:
                            state = 14;
                            break;
                        case 45:
                            state = 15;
                            break;
                        case 46:
                            state = 18;
                            break;
                        case 47:
                            state = 20;
                            break;
                        // '<' and '>' may be extended by '=' in states 24 and 27. A lone '=' is
                        // complete at once in state 25.
                        case 60:
                            state = 24;
                            break;
                        case 61:
                            state = 25;
                            break;
                        case 62:
                            state = 27;
                            break;
                        case 99:
                            state = 4;
                            break;
                        case 101:
                            state = 5;
                            break;
                        case 102:
                            state = 7;
                            break;
                        case 105:
                            state = 11;
                            break;
                        case 109:
                            state = 16;
                            break;
                        case 110:
                            state = 17;
                            break;
                        case 111:
                            state = 19;
                            break;
                        case 115:
                            state = 21;
                            break;
                        case 116:
                            state = 22;
                            break;
                        case 119:
                            state = 23;
                            break;
                        case 126:
                            state = 26;
                            break;
                        // 'a' can begin "and", "as" or "avg", and state 1 sorts these out by the
                        // second letter.
                        case 97:
                            state = 1;
                            break;
                        // Characters that are not listed above are tried against groups 's', 'd'
                        // and 'i' in that order. A character in none of these groups is reported
                        // as unexpected.
                        default:
                            if (Lexer.matchesGroup('s', symbol)) {
                                state = 28;
                                break;
                            }
                            if (Lexer.matchesGroup('d', symbol)) {
                                state = 29;
                                break;
                            }
                            if (Lexer.matchesGroup('i', symbol)) {
                                state = 30;
                                break;
                            }
                            input.error("Unexpected character: '" + ((char) symbol) + "'");
                    }
                    break;
                // State 1 is reached after 'a'. 'n' leads toward "and", 'v' toward "avg" and 's'
                // to "as". Any other word-group character turns the word into a general
                // identifier. Anything else ends a one-letter identifier.
                case 1:
                    switch (symbol) {
                        case 110:
                            state = 33;
                            break;
                        case 118:
                            state = 32;
                            break;
                        case 115:
                            state = 31;
                            break;
                        default:
                            if (Lexer.matchesGroup('w', symbol)) {
                                state = 34;
                                break;
                            }
                            // Example: for "a+", this returns Identifier "a" and leaves '+'
                            // pending for the next call.
                            return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                // State 2 follows '!'. Only '=' is accepted here; any other character is reported
                // as unexpected.
                case 2:
                    if (symbol == 61) {
                        state = 35;
                        break;
                    }
                    input.error("Unexpected character: '" + ((char) symbol) + "'");
                // State 3 follows the opening double quote. A second quote at once gives an empty
                // string (state 36), a backslash starts an escape (37), and any other character is
                // string content (38).
                case 3:
                    switch (symbol) {
                        case 34:
                            state = 36;
                            break;
                        case 92:
                            state = 37;
                            break;
                        default:
                            // Running out of input inside a string is reported as an error; no
                            // unterminated string token is returned.
                            if (symbol < 0) input.error("Unexpected end of input");
                            state = 38;
                            break;
                    }
                    break;
                // State 4 follows 'c'. 'a' leads toward "case" through states 39, 63 and 77. 'o'
                // leads toward "count" through states 40, 64, 78 and 85.
                case 4:
                    switch (symbol) {
                        case 111:
                            state = 40;
                            break;
                        case 97:
                            state = 39;
                            break;
                        default:
                            if (Lexer.matchesGroup('w', symbol)) {
                                state = 34;
                                break;
                            }
                            return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                // State 5 follows 'e' and continues toward "else" through states 41, 65 and 79.
                case 5:
                    if (symbol == 108) {
                        state = 41;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 6 returns without looking at the following character, so '%' is always a
                // one-character token.
                case 6:
                    return new ElementToken$(builder.build());
                // State 7 follows 'f' and continues toward "false" through states 42, 66, 80 and
                // 86.
                case 7:
                    if (symbol == 97) {
                        state = 42;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 8 follows the opening single quote. A second single quote gives an empty
                // string (43), a backslash starts an escape (44), and anything else is content
                // (45).
                case 8:
                    switch (symbol) {
                        case 39:
                            state = 43;
                            break;
                        case 92:
                            state = 44;
                            break;
                        default:
                            if (symbol < 0) input.error("Unexpected end of input");
                            state = 45;
                            break;
                    }
                    break;
                // States 9, 10, 12 to 15, 18, 20, 25, 26 and 35 are complete tokens. They return
                // on the next pass without examining the following character.
                case 9:
                    return new ElementLPar(new LPar(builder.build()));
                case 10:
                    return new ElementRPar(new RPar(builder.build()));
                // State 11 follows 'i'. 'n' gives "in" (state 47) and 's' gives "is" (state 46).
                // Either one still becomes an identifier if more word characters follow.
                case 11:
                    switch (symbol) {
                        case 110:
                            state = 47;
                            break;
                        case 115:
                            state = 46;
                            break;
                        default:
                            if (Lexer.matchesGroup('w', symbol)) {
                                state = 34;
                                break;
                            }
                            return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                case 12:
                    return new ElementStar(new Star(builder.build()));
                case 13:
                    return new ElementPlus(new Plus(builder.build()));
                case 14:
                    return new ElementComma(new Comma(builder.build()));
                case 15:
                    return new ElementMinus(new Minus(builder.build()));
                // State 16 follows 'm'. "ma" leads to "max" (states 48, then 68) and "mi" leads to
                // "min" (states 49, then 69).
                case 16:
                    switch (symbol) {
                        case 105:
                            state = 49;
                            break;
                        case 97:
                            state = 48;
                            break;
                        default:
                            if (Lexer.matchesGroup('w', symbol)) {
                                state = 34;
                                break;
                            }
                            return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                // State 17 follows 'n'. "no" leads to "not" (states 51, then 71) and "nu" leads to
                // "null" (states 50, 70, then 81).
                case 17:
                    switch (symbol) {
                        case 111:
                            state = 51;
                            break;
                        case 117:
                            state = 50;
                            break;
                        default:
                            if (Lexer.matchesGroup('w', symbol)) {
                                state = 34;
                                break;
                            }
                            return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                case 18:
                    return new ElementDot(new Dot(builder.build()));
                // State 19 follows 'o' and becomes "or" in state 52 on 'r'.
                case 19:
                    if (symbol == 114) {
                        state = 52;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // '/' becomes an Sl token.
                case 20:
                    return new ElementSl(new Sl(builder.build()));
                // State 21 follows 's' and continues toward "sum" through states 53 and 72.
                case 21:
                    if (symbol == 117) {
                        state = 53;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 22 follows 't'. "th" leads toward "then" (states 55, 74, 83) and "tr"
                // leads toward "true" (states 54, 73, 82).
                case 22:
                    switch (symbol) {
                        case 104:
                            state = 55;
                            break;
                        case 114:
                            state = 54;
                            break;
                        default:
                            if (Lexer.matchesGroup('w', symbol)) {
                                state = 34;
                                break;
                            }
                            return new ElementIdentifier(new Identifier(builder.build()));
                    }
                    break;
                // State 23 follows 'w' and continues toward "when" through states 56, 75 and 84.
                case 23:
                    if (symbol == 104) {
                        state = 56;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // If '=' follows, state 57 produces LtEqual. Otherwise Lt is returned with the
                // next character pending. Example: "<5" returns Lt and leaves '5' for the next
                // call.
                case 24:
                    if (symbol == 61) {
                        state = 57;
                        break;
                    }
                    return new ElementLt(new Lt(builder.build()));
                case 25:
                    return new ElementEqual(new Equal(builder.build()));
                case 26:
                    return new ElementTilda(new Tilda(builder.build()));
                // This mirrors state 24. ">=" goes to state 58 for GtEqual, and a lone '>' returns
                // Gt.
                case 27:
                    if (symbol == 61) {
                        state = 58;
                        break;
                    }
                    return new ElementGt(new Gt(builder.build()));
                // State 28 loops while characters match group 's', so a run of them becomes a
                // single WhiteSpace token.
                case 28:
                    if (Lexer.matchesGroup('s', symbol)) {
                        state = 28;
                        break;
                    }
                    return new ElementWhiteSpace(new WhiteSpace(builder.build()));
                // State 29 holds the integer part. Group-'d' characters loop here. '.', 'E' or 'e'
                // moves to state 59, and anything else ends a Long. Example: "42)" returns Long 42
                // with ')' pending. "4.5" goes through states 29, 59 and 76 and yields Double 4.5.
                // "1e3" follows the same path and yields Double 1000.0.
                case 29:
                    switch (symbol) {
                        case 46:
                            state = 59;
                            break;
                        case 69:
                            state = 59;
                            break;
                        case 101:
                            state = 59;
                            break;
                        default:
                            if (Lexer.matchesGroup('d', symbol)) {
                                state = 29;
                                break;
                            }
                            // new Long(String) throws NumberFormatException when the text is
                            // outside the long range. A 20-digit literal such as
                            // 99999999999999999999 is one example.
                            return new ElementLong(new Long(builder.build().getContent()));
                    }
                    break;
                // State 30 starts an identifier from a group-'i' character that is not a keyword
                // letter. Further word-group characters continue it in state 34.
                case 30:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 31 means "as" is complete and returns ElementToken. If word-group
                // characters follow, as in "ask", state 34 makes the word an identifier instead.
                case 31:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementToken(builder.build());
                // State 32 has read "av". 'g' completes "avg" in state 60.
                case 32:
                    if (symbol == 103) {
                        state = 60;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 33 has read "an". 'd' completes "and" in state 61.
                case 33:
                    if (symbol == 100) {
                        state = 61;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 34 is the shared identifier tail. Every keyword path falls into it on a
                // further word-group character, and it loops until a non-word character. Example:
                // "andy" goes through states 1, 33, 61 and 34 and returns Identifier "andy", not
                // And.
                case 34:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 35 has read "!=" and returns ExclEqual.
                case 35:
                    return new ElementExclEqual(new ExclEqual(builder.build()));
                // State 36 is reached only from the closing double quote, so the string ends here.
                case 36:
                    return new ElementString(new String(builder.build().getContent()));
                // State 37 follows a backslash inside a double-quoted string. Only a double quote,
                // 't', a backslash, 'n' or 'r' is accepted, and each continues the string in state
                // 62. Example: a backslash followed by 'q' is reported as unexpected.
                case 37:
                    switch (symbol) {
                        case 34:
                            state = 62;
                            break;
                        case 116:
                            state = 62;
                            break;
                        case 92:
                            state = 62;
                            break;
                        case 110:
                            state = 62;
                            break;
                        case 114:
                            state = 62;
                            break;
                        default:
                            input.error("Unexpected character: '" + ((char) symbol) + "'");
                    }
                    break;
                // State 38 loops over ordinary string content until a closing double quote or a
                // backslash appears.
                case 38:
                    switch (symbol) {
                        case 34:
                            state = 36;
                            break;
                        case 92:
                            state = 37;
                            break;
                        default:
                            if (symbol < 0) input.error("Unexpected end of input");
                            state = 38;
                            break;
                    }
                    break;
                // State 39 has read "ca". 's' leads to state 63, and 'e' from there completes
                // "case" in state 77.
                case 39:
                    if (symbol == 115) {
                        state = 63;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 40 has read "co". 'u' leads to state 64, 'n' to state 78, and 't'
                // completes "count" in state 85.
                case 40:
                    if (symbol == 117) {
                        state = 64;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 41 has read "el". 's' leads to state 65, and 'e' completes "else" in state
                // 79.
                case 41:
                    if (symbol == 115) {
                        state = 65;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 42 has read "fa". 'l', 's' and 'e' lead through states 66 and 80 to
                // "false" in state 86.
                case 42:
                    if (symbol == 108) {
                        state = 66;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 43 is reached only from the closing single quote, so the string token ends
                // here.
                case 43:
                    return new ElementString(new String(builder.build().getContent()));
                // In single-quoted strings only the single quote, 't', a backslash, 'n' and 'r'
                // can be escaped. A backslash before a double quote is rejected here.
                case 44:
                    switch (symbol) {
                        case 39:
                            state = 67;
                            break;
                        case 116:
                            state = 67;
                            break;
                        case 92:
                            state = 67;
                            break;
                        case 110:
                            state = 67;
                            break;
                        case 114:
                            state = 67;
                            break;
                        default:
                            input.error("Unexpected character: '" + ((char) symbol) + "'");
                    }
                    break;
                // State 45 loops over single-quoted string content until a closing single quote or
                // a backslash appears.
                case 45:
                    switch (symbol) {
                        case 39:
                            state = 43;
                            break;
                        case 92:
                            state = 44;
                            break;
                        default:
                            if (symbol < 0) input.error("Unexpected end of input");
                            state = 45;
                            break;
                    }
                    break;
                // State 46 returns Is for exactly "is". Longer words such as "isle" move on to
                // state 34 and become identifiers.
                case 46:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIs(new Is(builder.build()));
                // State 47 returns In for exactly "in". Example: "int" moves to state 34 and
                // becomes an identifier.
                case 47:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIn(new In(builder.build()));
                // State 48 has read "ma". 'x' completes "max" in state 68.
                case 48:
                    if (symbol == 120) {
                        state = 68;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 49 has read "mi". 'n' completes "min" in state 69.
                case 49:
                    if (symbol == 110) {
                        state = 69;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 50 has read "nu". 'l' leads to state 70, and a second 'l' completes "null"
                // in state 81.
                case 50:
                    if (symbol == 108) {
                        state = 70;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 51 has read "no". 't' completes "not" in state 71.
                case 51:
                    if (symbol == 116) {
                        state = 71;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 52 returns Or for exactly "or". Example: "order" continues through state
                // 34 and becomes an identifier.
                case 52:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementOr(new Or(builder.build()));
                // State 53 has read "su". 'm' completes "sum" in state 72.
                case 53:
                    if (symbol == 109) {
                        state = 72;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 54 has read "tr". 'u' leads to state 73, and 'e' completes "true" in state
                // 82.
                case 54:
                    if (symbol == 117) {
                        state = 73;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 55 has read "th". 'e' leads to state 74, and 'n' completes "then" in state
                // 83.
                case 55:
                    if (symbol == 101) {
                        state = 74;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 56 has read "wh". 'e' leads to state 75, and 'n' completes "when" in state
                // 84.
                case 56:
                    if (symbol == 101) {
                        state = 75;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 57 has read "<=" and returns LtEqual.
                case 57:
                    return new ElementLtEqual(new LtEqual(builder.build()));
                case 58:
                    return new ElementGtEqual(new GtEqual(builder.build()));
                // State 59 comes after '.', 'E' or 'e' in a number, and at least one group-'d'
                // character must follow. Example: "3." followed by a space, or "3e+5", is reported
                // as unexpected at the character after the '.' or 'e'.
                case 59:
                    if (Lexer.matchesGroup('d', symbol)) {
                        state = 76;
                        break;
                    }
                    input.error("Unexpected character: '" + ((char) symbol) + "'");
                // State 60 returns ElementToken$$$$ for exactly "avg".
                case 60:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementToken$$$$(builder.build());
                // State 61 returns And for exactly "and".
                case 61:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementAnd(new And(builder.build()));
                // State 62 continues a double-quoted string after an escape, using the same
                // transitions as state 38.
                case 62:
                    switch (symbol) {
                        case 34:
                            state = 36;
                            break;
                        case 92:
                            state = 37;
                            break;
                        default:
                            if (symbol < 0) input.error("Unexpected end of input");
                            state = 38;
                            break;
                    }
                    break;
                // State 63 has read "cas".
                case 63:
                    if (symbol == 101) {
                        state = 77;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 64 has read "cou".
                case 64:
                    if (symbol == 110) {
                        state = 78;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 65 has read "els".
                case 65:
                    if (symbol == 101) {
                        state = 79;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 66 has read "fal".
                case 66:
                    if (symbol == 115) {
                        state = 80;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 67 continues a single-quoted string after an escape, using the same
                // transitions as state 45.
                case 67:
                    switch (symbol) {
                        case 39:
                            state = 43;
                            break;
                        case 92:
                            state = 44;
                            break;
                        default:
                            if (symbol < 0) input.error("Unexpected end of input");
                            state = 45;
                            break;
                    }
                    break;
                // State 68 returns ElementToken$$$$$$ for exactly "max".
                case 68:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementToken$$$$$$(builder.build());
                // State 69 returns ElementToken$$$$$ for exactly "min".
                case 69:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementToken$$$$$(builder.build());
                // State 70 has read "nul".
                case 70:
                    if (symbol == 108) {
                        state = 81;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 71 returns Not for exactly "not".
                case 71:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementNot(new Not(builder.build()));
                // State 72 returns ElementToken$$$ for exactly "sum".
                case 72:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementToken$$$(builder.build());
                // State 73 has read "tru".
                case 73:
                    if (symbol == 101) {
                        state = 82;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 74 has read "the".
                case 74:
                    if (symbol == 110) {
                        state = 83;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 75 has read "whe".
                case 75:
                    if (symbol == 110) {
                        state = 84;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 76 holds the digits after '.', 'E' or 'e'. Only group-'d' characters
                // extend the number, so a second '.', 'E' or 'e' ends it. The text is then parsed
                // by new Double(String); for example, "2.50" gives 2.5 and "6E2" gives 600.0.
                case 76:
                    if (Lexer.matchesGroup('d', symbol)) {
                        state = 76;
                        break;
                    }
                    return new ElementDouble(new Double(builder.build().getContent()));
                // Case is built with no builder content, unlike most keyword tokens, so the
                // element carries no token text.
                case 77:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementCase(new Case());
                // State 78 has read "coun".
                case 78:
                    if (symbol == 116) {
                        state = 85;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 79 returns Else for exactly "else".
                case 79:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementElse(new Else(builder.build()));
                // State 80 has read "fals".
                case 80:
                    if (symbol == 101) {
                        state = 86;
                        break;
                    }
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementIdentifier(new Identifier(builder.build()));
                // State 81 returns Null for exactly "null".
                case 81:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementNull(new Null(builder.build()));
                // State 82 returns True for exactly "true".
                case 82:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementTrue(new True(builder.build()));
                // State 83 returns Then for exactly "then".
                case 83:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementThen(new Then(builder.build()));
                // Like Case, When is created without the token text.
                case 84:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementWhen(new When());
                // State 85 returns ElementToken$$ for exactly "count".
                case 85:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementToken$$(builder.build());
                // State 86 returns False for exactly "false".
                case 86:
                    if (Lexer.matchesGroup('w', symbol)) {
                        state = 34;
                        break;
                    }
                    return new ElementFalse(new False(builder.build()));
                // No transition assigns a number outside 0 to 86, so this branch is never reached.
                default:
                    break;
            }
            // Each break comes here, and the builder moves past the symbol just accepted to fetch
            // the next one. Returning branches skip this step, so they never advance past the
            // character that ended their token.
            symbol = builder.next();
        }
    }

}
