/*
 * Turns a character stream into predicate-language tokens, one Element per call to next, using an
 * explicit state machine over int states. next peeks at the first character and then loops: a
 * switch on the current state either moves to another state or returns a typed Element.
 * builder.next() advances only after a move, so the character that ends a token is left for the
 * following call. The keywords and, or, not, in, is and null are matched letter by letter, and
 * they fall back to identifiers when another group 'w' character follows.
 */
package foundation.jpa.querydsl.where;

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

public class PredicateLexer implements Lexer<State> {

    /**
     * The QueryFactory supplied by PredicateParser, which passes the same instance to State1;
     * getFactory returns it unchanged.
     */
    private final QueryFactory factory;

    public PredicateLexer(QueryFactory factory) {
        this.factory = factory;
    }

    public QueryFactory getFactory() {
        return factory;
    }

    @Override
    public Element<State> next(Input input) throws IOException {

        // State 0 dispatches on the first character; every other state number stands for a prefix
        // already read, e.g. state 23 is reached only after "an".
        int state = 0;
        // A negative lookahead means the input is exhausted; the same test reappears inside string
        // literals.
        int symbol = input.lookahead();

        // A fresh builder per call collects the characters advanced over in this call; build()
        // turns them into the token text that each symbol type receives.
        var builder = new TokenBuilder(input);

        if (symbol < 0) {

            // With nothing left, an End element is returned before the loop starts, so an empty
            // string yields End on the very first call.
            return new ElementEnd(new End(builder.build()));

        }

        // The loop ends only through a return or an exception; each pass judges the current
        // character in the light of the current state.
        while (true) {

            switch (state) {
                case 0: /* FULL LEXER */
                    // The letters a, i, n and o get their own states because they begin keywords;
                    // single-character operators each map to a state that returns on the next
                    // pass.
                    switch (symbol) {
                        case 105/*i*/ -> state = 7;
                        case 110/*n*/ -> state = 12;
                        case 33/*"!"*/ -> state = 2;
                        case 61/*"="*/ -> state = 17;
                        case 126/*"~"*/ -> state = 18;
                        case 60/*"<"*/ -> state = 16;
                        case 62/*">"*/ -> state = 19;
                        case 43/*"+"*/ -> state = 9;
                        case 45/*"-"*/ -> state = 11;
                        case 42/*"*"*/ -> state = 8;
                        case 47/*"/"*/ -> state = 15;
                        case 40/*"("*/ -> state = 5;
                        case 41/*")"*/ -> state = 6;
                        case 39/*"'"*/ -> state = 4;
                        case 37/*"%"*/ -> state = 3;
                        case 46/*"."*/ -> state = 13;
                        case 44/*","*/ -> state = 10;
                        case 97/*a*/ -> state = 1;
                        case 111/*o*/ -> state = 14;
                        default ->
                        {
                            // Groups are tried in the order 's', 'd', 'i': 's' leads to the
                            // whitespace run in state 20, 'd' to the number states from 21 and 'i'
                            // to the identifier state 22; a character in none of them is reported
                            // through input.error.
                            if (Lexer.matchesGroup('s', symbol)) state = 20;
                            else if (Lexer.matchesGroup('d', symbol)) state = 21;
                            else if (Lexer.matchesGroup('i', symbol)) state = 22;
                            else input.error("Unexpected character: '" + ((char) symbol) + "'");
                        }
                    }
                    break;

                case 1:
                    switch (symbol) {
                        // After "a", only "n" moves toward the and keyword; any other group 'w'
                        // character turns the run into an identifier in state 24, and a non-word
                        // character ends the one-letter identifier "a".
                        case 110/*n*/ -> state = 23 /*AND*/;
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 2:
                    // A '!' must be followed directly by '=' to form the "!=" token; on its own it
                    // is reported as an unexpected character.
                    if (symbol == 61/*"="*/) {
                        state = 25 /*NOT_EQUAL;*/ ;
                        break;
                    }
                    input.error("Unexpected character: '" + ((char) symbol) + "'");

                case 3:
                    // '%' is emitted as a generic Token rather than as a dedicated symbol type.
                    return new ElementToken(builder.build());

                case 4:
                    // Inside a string, a quote closes it, a backslash starts an escape, and any
                    // other character moves to state 28, which loops the same way; for 'ab' the
                    // states run 4, 28, 28, 26, and for '' they run 4, 26.
                    switch (symbol) {
                        case 39/*"'"*/ -> state = 26 /*STRING;*/ ;
                        case 92/*"\"*/ -> state = 27;
                        default -> {
                            // End of input before the closing quote is reported through
                            // input.error instead of producing a token.
                            if (symbol < 0) input.error("Unexpected end of input");
                            state = 28;
                        }
                    }
                    break;

                case 5:
                    // A single-character token such as '(' is returned one pass after its
                    // character was advanced over, so the character after it stays unread for the
                    // next call.
                    return new ElementLPar(new LPar(builder.build()));

                case 6:
                    return new ElementRPar(new RPar(builder.build()));

                case 7:
                    switch (symbol) {
                        // After "i", "n" heads for the in keyword (state 30) and "s" for is (state
                        // 29); any other group 'w' character makes the run an identifier.
                        case 110/*n*/ -> state = 30 /*IN;*/ ;
                        case 115/*s*/ -> state = 29 /*IS;*/ ;
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 8:
                    return new ElementStar(new Star(builder.build()));

                case 9:
                    return new ElementPlus(new Plus(builder.build()));

                case 10:
                    return new ElementComma(new Comma(builder.build()));

                case 11:
                    return new ElementMinus(new Minus(builder.build()));

                case 12:
                    // After "n", "u" heads for null and "o" for not, and each needs all of its
                    // remaining letters: "nu" followed by a non-word character comes out as an
                    // identifier from state 31.
                    switch (symbol) {
                        case 117/*u*/ -> state = 31 /*NULL;*/ ;
                        case 111/*o*/ -> state = 32 /*NOT;*/ ;
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 13:
                    return new ElementDot(new Dot(builder.build()));

                case 14:
                    switch (symbol) {
                        // After "o", only "r" leads on to the or keyword in state 33.
                        case 114/*r*/ -> state = 33 /*OR*/ ;
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 15:
                    return new ElementSl(new Sl(builder.build()));

                case 16:
                    // A '<' on its own is returned as Lt; "<=" is formed only when '=' follows
                    // directly, and state 34 returns it on the next pass.
                    switch (symbol) {
                        case 61/*"="*/ -> state = 34 /*LT_EQUAL;*/ ;
                        default -> {
                            return new ElementLt(new Lt(builder.build()));
                        }
                    }
                    break;

                case 17:
                    return new ElementEqual(new Equal(builder.build()));

                case 18:
                    return new ElementTilda(new Tilda(builder.build()));

                case 19:
                    // ">" is one token as well, and ">=" only when "=" follows at once.
                    switch (symbol) {
                        case 61/*"="*/ -> state = 42 /*GT_EQUAL;*/ ;
                        default -> {
                            return new ElementGt(new Gt(builder.build()));
                        }
                    }
                    break;

                case 20:
                    switch (symbol) {
                        default -> {
                            // Consecutive group 's' characters collapse into one WhiteSpace token;
                            // State.visitWhiteSpace returns the state unchanged for such tokens.
                            if (Lexer.matchesGroup('s', symbol)) state = 20 /*WHITE_SPACE*/;
                            else
                                return new ElementWhiteSpace(new WhiteSpace(builder.build()));
                        }
                    }
                    break;

                case 21:
                    // Group 'd' characters stay in state 21, while '.', 'E' or 'e' switch to state
                    // 35; "12" thus yields Long 12, whereas "1.5" and "1e3" yield Double 1.5 and
                    // 1000.0.
                    switch (symbol) {
                        case 46/*"."*/ -> state = 35 /*DOUBLE*/ ;
                        case 69/*E*/ -> state = 35 /*DOUBLE*/ ;
                        case 101/*e*/ -> state = 35 /*DOUBLE*/ ;
                        default -> {
                            if (Lexer.matchesGroup('d', symbol)) state = 21 /*LONG*/;
                            else
                                return new ElementLong(new Long(builder.build().getContent()));
                        }
                    }
                    break;

                case 22:
                    switch (symbol) {
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 23:
                    // After "an", "d" reaches state 36, which still yields an identifier rather
                    // than and if another group 'w' character follows.
                    switch (symbol) {
                        case 100/*d*/ -> state = 36 /*AND*/;
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 24:
                    switch (symbol) {
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 25:
                    return new ElementExclEqual(new ExclEqual(builder.build()));

                case 26:
                    // The builder's text is handed to the String constructor as it stands; this
                    // method translates no escape sequences.
                    return new ElementString(new String(builder.build().getContent()));

                case 27:
                    // Only a quote, backslash, n, t or r may follow a backslash, and anything else
                    // is reported as an unexpected character; an accepted escape continues the
                    // string in state 37, which behaves like state 28.
                    switch (symbol) {
                        case 39/*"'"*/ -> state = 37 /*CHARACTER*/;
                        case 92/*"\"*/ -> state = 37 /*CHARACTER*/;
                        case 110/*n*/ -> state = 37 /*CHARACTER*/;
                        case 116/*t*/ -> state = 37 /*CHARACTER*/;
                        case 114/*r*/ -> state = 37 /*CHARACTER*/;
                        default ->
                        {
                            input.error("Unexpected character: '" + ((char) symbol) + "'");
                        }
                    }
                    break;

                case 28:
                    switch (symbol) {
                        case 39/*"'"*/ -> state = 26 /*STRING;*/ ;
                        case 92/*"\"*/ -> state = 27;
                        default -> {
                            if (symbol < 0) input.error("Unexpected end of input");
                            state = 28;
                        }
                    }
                    break;

                case 29:
                    // A completed keyword is returned only when the next character is outside
                    // group 'w'; otherwise the run goes on as an identifier in state 24, so a
                    // keyword is never split off the front of a longer word.
                    switch (symbol) {
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else return new ElementIs(new Is(builder.build()));
                        }
                    }
                    break;

                case 30:
                    switch (symbol) {
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else return new ElementIn(new In(builder.build()));
                        }
                    }
                    break;

                case 31:
                    switch (symbol) {
                        case 108/*l*/ -> state = 38 /*NULL;*/ ;
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 32:
                    switch (symbol) {
                        case 116/*t*/ -> state = 39 /*NOT;*/ ;
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 33:
                    switch (symbol) {
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else return new ElementOr(new Or(builder.build()));
                        }
                    }
                    break;

                case 34:
                    return new ElementLtEqual(new LtEqual(builder.build()));

                case 35:
                    // A '.' or exponent letter must be followed directly by a group 'd' character,
                    // so "1." reaches input.error here, including at end of input.
                    if (Lexer.matchesGroup('d', symbol)) {
                        state = 40 /*DOUBLE*/;
                        break;
                    }
                    input.error("Unexpected character: '" + ((char) symbol) + "'");

                case 36:
                    switch (symbol) {
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else return new ElementAnd(new And(builder.build()));
                        }
                    }
                    break;

                case 37:
                    switch (symbol) {
                        case 39/*"'"*/ -> state = 26 /*STRING;*/ ;
                        case 92/*"\"*/ -> state = 27;
                        default -> {
                            if (symbol < 0) input.error("Unexpected end of input");
                            state = 28;
                        }
                    }
                    break;

                case 38:
                    switch (symbol) {
                        case 108/*l*/ -> state = 41 /*NULL;*/ ;
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementIdentifier(new Identifier(builder.build()));
                        }
                    }
                    break;

                case 39:
                    switch (symbol) {
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else return new ElementNot(new Not(builder.build()));
                        }
                    }
                    break;

                case 40:
                    switch (symbol) {
                        default -> {
                            // Only group 'd' characters extend the double, so a second '.' or an
                            // exponent letter after a fraction ends the token, e.g. "1.5e3" stops
                            // after "1.5".
                            if (Lexer.matchesGroup('d', symbol)) state = 40 /*DOUBLE*/;
                            else
                                return new ElementDouble(new Double(builder.build().getContent()));
                        }
                    }
                    break;

                case 41:
                    switch (symbol) {
                        default -> {
                            if (Lexer.matchesGroup('w', symbol)) state = 24 /*IDENTIFIER*/;
                            else
                                return new ElementNull(new Null(builder.build()));
                        }
                    }
                    break;

                case 42:
                    return new ElementGtEqual(new GtEqual(builder.build()));

                default:
                    break;

            } /* switch(state) */

            // Reached only after a state change: the builder advances past the character just
            // handled, keeping it in the token text, and supplies the next one as the new symbol.
            symbol = builder.next();

        } /* while (true) */

    } /* Element next (Input input) */
}
