/*
 * Splits input text into tokens one call at a time, using a state machine written out by hand in
 * next. Each call starts in state 0 and peeks the first character. It then alternates between
 * acting on the current state and fetching the next character from a TokenBuilder, until some
 * state decides the token is complete and returns a typed Element wrapping it. Keywords such as
 * and, or, not, case, when, asc, desc, null and nulls are matched by chains of states. A chain
 * falls back to the shared identifier state as soon as the spelling departs from the keyword, so
 * only whole words become keywords. Numbers, quoted strings, whitespace runs and one- or
 * two-character operators each have their own states.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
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
 * Implements the Lexer contract for the State parser type; callers invoke next repeatedly on the
 * same Input, and the only thing kept between calls is the factory reference.
 */
public class OrderSpecifierLexer implements Lexer<State> {
	/**
	 * Supplied at construction and returned unchanged by getFactory.
	 */
	private final OrderRules factory;
	public OrderSpecifierLexer(OrderRules factory) {
		this.factory = factory;
	}
	public OrderRules getFactory() {
		return factory;
	}
	/**
	 * The local state selects a case of the outer switch, symbol holds the current character, and
	 * builder gathers the token text. A state either moves to another state and loops, or returns
	 * an element built from the text gathered so far without using the character that stopped it.
	 * This yields longest match: "<=" goes from state 26 on to 62, while "<x" returns Lt from
	 * state 26.
	 */
	public Element<State> next(Input input) throws IOException {
		int state = 0;
		int symbol = input.lookahead();
		TokenBuilder builder = new TokenBuilder(input);
		// A negative lookahead marks the end of input, the same condition the string states report
		// as "Unexpected end of input"; with nothing read, the end element wraps whatever the
		// builder builds at this point.
		if (symbol < 0) {
			return new ElementEnd(new End(builder.build()));
		}
		while (true) {
			switch (state) {
				// Dispatch on the first character. Single punctuation characters go to states that
				// return on the next pass. Letters that begin some keyword (a, c, d, e, f, i, l,
				// m, n, o, s, t, w) enter keyword chains, and everything else is sorted by
				// character group.
				case 0:
					switch (symbol) {
						case '!':
							state = 2;
							break;
						case '"':
							state = 3;
							break;
						case '%':
							state = 7;
							break;
						case '\'':
							state = 9;
							break;
						case '(':
							state = 10;
							break;
						case ')':
							state = 11;
							break;
						case '*':
							state = 13;
							break;
						case '+':
							state = 14;
							break;
						case ',':
							state = 15;
							break;
						case '-':
							state = 17;
							break;
						case '.':
							state = 20;
							break;
						case '/':
							state = 22;
							break;
						case '<':
							state = 26;
							break;
						case '=':
							state = 27;
							break;
						case '>':
							state = 29;
							break;
						case 'a':
							state = 1;
							break;
						case 'c':
							state = 4;
							break;
						case 'd':
							state = 5;
							break;
						case 'e':
							state = 6;
							break;
						case 'f':
							state = 8;
							break;
						case 'i':
							state = 12;
							break;
						case 'l':
							state = 16;
							break;
						case 'm':
							state = 18;
							break;
						case 'n':
							state = 19;
							break;
						case 'o':
							state = 21;
							break;
						case 's':
							state = 23;
							break;
						case 't':
							state = 24;
							break;
						case 'w':
							state = 25;
							break;
						case '~':
							state = 28;
							break;
						// Group checks run in the order 's', 'd', 'i': an 's' character starts a
						// run that becomes WhiteSpace (state 30), a 'd' character starts a number
						// (31), and an 'i' character starts an identifier (32). A character in
						// none of these groups is passed to input.error.
						default:
							if (Lexer.matchesGroup('s', symbol)) {
								state = 30;
							} else if (Lexer.matchesGroup('d', symbol)) {
								state = 31;
							} else if (Lexer.matchesGroup('i', symbol)) {
								state = 32;
							} else {
								input.error("Unexpected character: '" + (char)symbol + "'");
							}
							break;
					}
					break;
				// After 'a': 'n' heads toward "and", 's' toward "asc", 'v' toward "avg". Any other
				// group 'w' character turns the word into an identifier via state 36, and anything
				// else ends it here, so "a" followed by a space is returned as the identifier "a".
				case 1:
					switch (symbol) {
						case 'n':
							state = 35;
							break;
						case 's':
							state = 33;
							break;
						case 'v':
							state = 34;
							break;
						default:
							if (Lexer.matchesGroup('w', symbol)) {
								state = 36;
							} else {
								return new ElementIdentifier(new Identifier(builder.build()));
							}
					}
					break;
				// '!' is accepted only as the first half of "!=", which state 37 returns as
				// ExclEqual.
				case 2:
					if (symbol == '=') {
						state = 37;
						break;
					}
					input.error("Unexpected character: '" + (char)symbol + "'");
				// First character inside a double-quoted string. A second '"' at once gives the
				// empty string through state 38, a backslash starts an escape in state 39, and
				// anything else is body text handled by state 40.
				case 3:
					switch (symbol) {
						case '"':
							state = 38;
							break;
						case '\\':
							state = 39;
							break;
						default:
							if (symbol < 0) {
								input.error("Unexpected end of input");
							}
							state = 40;
							break;
					}
					break;
				// After 'c': 'a' leads to "case" (41, 69, 86) and 'o' to "count" (42, 70, 87, 97).
				case 4:
					switch (symbol) {
						case 'a':
							state = 41;
							break;
						case 'o':
							state = 42;
							break;
						default:
							if (Lexer.matchesGroup('w', symbol)) {
								state = 36;
							} else {
								return new ElementIdentifier(new Identifier(builder.build()));
							}
					}
					break;
				case 5:
					if (symbol == 'e') {
						state = 43;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 6:
					if (symbol == 'l') {
						state = 44;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				// '%' is a complete token on its own, returned as ElementToken$$$$$ without
				// examining the following character.
				case 7:
					return new ElementToken$$$$$(builder.build());
				case 8:
					switch (symbol) {
						case 'a':
							state = 45;
							break;
						case 'i':
							state = 46;
							break;
						default:
							if (Lexer.matchesGroup('w', symbol)) {
								state = 36;
							} else {
								return new ElementIdentifier(new Identifier(builder.build()));
							}
					}
					break;
				// Single-quoted strings use a parallel set of states (9, 47, 48, 49, 75) that
				// mirror the double-quoted ones, with '\'' as the closing and escapable quote in
				// place of '"'.
				case 9:
					switch (symbol) {
						case '\'':
							state = 47;
							break;
						case '\\':
							state = 48;
							break;
						default:
							if (symbol < 0) {
								input.error("Unexpected end of input");
							}
							state = 49;
							break;
					}
					break;
				case 10:
					return new ElementLPar(new LPar(builder.build()));
				case 11:
					return new ElementRPar(new RPar(builder.build()));
				// After 'i': 's' gives "is" (50) and 'n' gives "in" (51); both still become
				// identifiers if a group 'w' character follows.
				case 12:
					switch (symbol) {
						case 'n':
							state = 51;
							break;
						case 's':
							state = 50;
							break;
						default:
							if (Lexer.matchesGroup('w', symbol)) {
								state = 36;
							} else {
								return new ElementIdentifier(new Identifier(builder.build()));
							}
					}
					break;
				case 13:
					return new ElementStar(new Star(builder.build()));
				case 14:
					return new ElementPlus(new Plus(builder.build()));
				case 15:
					return new ElementComma(new Comma(builder.build()));
				case 16:
					if (symbol == 'a') {
						state = 52;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 17:
					return new ElementMinus(new Minus(builder.build()));
				// After 'm': 'a' leads to "max" (53, 77) and 'i' to "min" (54, 78).
				case 18:
					switch (symbol) {
						case 'a':
							state = 53;
							break;
						case 'i':
							state = 54;
							break;
						default:
							if (Lexer.matchesGroup('w', symbol)) {
								state = 36;
							} else {
								return new ElementIdentifier(new Identifier(builder.build()));
							}
					}
					break;
				// After 'n': 'u' leads to "null" and "nulls" (55, 79, 93, 100), and 'o' leads to
				// "not" (56, 80).
				case 19:
					switch (symbol) {
						case 'o':
							state = 56;
							break;
						case 'u':
							state = 55;
							break;
						default:
							if (Lexer.matchesGroup('w', symbol)) {
								state = 36;
							} else {
								return new ElementIdentifier(new Identifier(builder.build()));
							}
					}
					break;
				case 20:
					return new ElementDot(new Dot(builder.build()));
				case 21:
					if (symbol == 'r') {
						state = 57;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 22:
					return new ElementSl(new Sl(builder.build()));
				case 23:
					if (symbol == 'u') {
						state = 58;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				// After 't': 'r' leads to "true" (59, 82, 94) and 'h' to "then" (60, 83, 95).
				case 24:
					switch (symbol) {
						case 'h':
							state = 60;
							break;
						case 'r':
							state = 59;
							break;
						default:
							if (Lexer.matchesGroup('w', symbol)) {
								state = 36;
							} else {
								return new ElementIdentifier(new Identifier(builder.build()));
							}
					}
					break;
				case 25:
					if (symbol == 'h') {
						state = 61;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				// '<' needs one character of lookahead: "<=" moves to 62 and returns LtEqual on
				// the next pass, while '<' followed by anything else returns Lt at once.
				case 26:
					if (symbol == '=') {
						state = 62;
					} else {
						return new ElementLt(new Lt(builder.build()));
					}
					break;
				case 27:
					return new ElementEqual(new Equal(builder.build()));
				case 28:
					return new ElementTilda(new Tilda(builder.build()));
				case 29:
					if (symbol == '=') {
						state = 63;
					} else {
						return new ElementGt(new Gt(builder.build()));
					}
					break;
				// Whitespace is not skipped here: a maximal run of group 's' characters comes back
				// as its own WhiteSpace element, so the caller receives it between other tokens.
				case 30:
					if (Lexer.matchesGroup('s', symbol)) {
						state = 30;
					} else {
						return new ElementWhiteSpace(new WhiteSpace(builder.build()));
					}
					break;
				// Integer digits. A '.', 'e' or 'E' switches to state 64 for a fractional or
				// exponent part. Any other character outside group 'd' ends the number, and its
				// text is parsed by Long's constructor, so "42," stops at ',' and returns the Long
				// 42. A digit run too large for a long makes that constructor throw
				// NumberFormatException.
				case 31:
					switch (symbol) {
						case '.':
							state = 64;
							break;
						case 'E':
							state = 64;
							break;
						case 'e':
							state = 64;
							break;
						default:
							if (Lexer.matchesGroup('d', symbol)) {
								state = 31;
							} else {
								return new ElementLong(new Long(builder.build().getContent()));
							}
					}
					break;
				// An identifier whose first character is in group 'i' but not claimed by any
				// keyword chain; further group 'w' characters continue in state 36.
				case 32:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 33:
					if (symbol == 'c') {
						state = 65;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 34:
					if (symbol == 'g') {
						state = 66;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 35:
					if (symbol == 'd') {
						state = 67;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				// Shared identifier tail. Every keyword chain jumps here on a group 'w' character
				// that breaks the spelling. For example, "ascending" passes 1, 33 and 65 and then
				// stays here until a character outside group 'w' returns it as an identifier.
				case 36:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 37:
					return new ElementExclEqual(new ExclEqual(builder.build()));
				// Closing '"' reached; the accumulated content is returned as a String element
				// without looking at the character after the quote.
				case 38:
					return new ElementString(new String(builder.build().getContent()));
				// After a backslash only '"', '\\', 'n', 'r' or 't' are accepted, each moving to
				// state 68; any other character is reported through input.error.
				case 39:
					switch (symbol) {
						case '"':
							state = 68;
							break;
						case '\\':
							state = 68;
							break;
						case 'n':
							state = 68;
							break;
						case 'r':
							state = 68;
							break;
						case 't':
							state = 68;
							break;
						default:
							input.error("Unexpected character: '" + (char)symbol + "'");
							break;
					}
					break;
				// String body, looping on ordinary characters. A negative symbol means input ran
				// out before the closing quote and is reported as "Unexpected end of input".
				case 40:
					switch (symbol) {
						case '"':
							state = 38;
							break;
						case '\\':
							state = 39;
							break;
						default:
							if (symbol < 0) {
								input.error("Unexpected end of input");
							}
							state = 40;
							break;
					}
					break;
				case 41:
					if (symbol == 's') {
						state = 69;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 42:
					if (symbol == 'u') {
						state = 70;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 43:
					if (symbol == 's') {
						state = 71;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 44:
					if (symbol == 's') {
						state = 72;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 45:
					if (symbol == 'l') {
						state = 73;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 46:
					if (symbol == 'r') {
						state = 74;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 47:
					return new ElementString(new String(builder.build().getContent()));
				case 48:
					switch (symbol) {
						case '\'':
							state = 75;
							break;
						case '\\':
							state = 75;
							break;
						case 'n':
							state = 75;
							break;
						case 'r':
							state = 75;
							break;
						case 't':
							state = 75;
							break;
						default:
							input.error("Unexpected character: '" + (char)symbol + "'");
							break;
					}
					break;
				case 49:
					switch (symbol) {
						case '\'':
							state = 47;
							break;
						case '\\':
							state = 48;
							break;
						default:
							if (symbol < 0) {
								input.error("Unexpected end of input");
							}
							state = 49;
							break;
					}
					break;
				// Completed "is". It is a keyword only when the next character is outside group
				// 'w', so "isbn" continues into state 36 and becomes an identifier.
				case 50:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIs(new Is(builder.build()));
					}
					break;
				case 51:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIn(new In(builder.build()));
					}
					break;
				case 52:
					if (symbol == 's') {
						state = 76;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 53:
					if (symbol == 'x') {
						state = 77;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 54:
					if (symbol == 'n') {
						state = 78;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 55:
					if (symbol == 'l') {
						state = 79;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 56:
					if (symbol == 't') {
						state = 80;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 57:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementOr(new Or(builder.build()));
					}
					break;
				case 58:
					if (symbol == 'm') {
						state = 81;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 59:
					if (symbol == 'u') {
						state = 82;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 60:
					if (symbol == 'e') {
						state = 83;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 61:
					if (symbol == 'e') {
						state = 84;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 62:
					return new ElementLtEqual(new LtEqual(builder.build()));
				case 63:
					return new ElementGtEqual(new GtEqual(builder.build()));
				// After '.', 'e' or 'E' a group 'd' character is required before the number can
				// end. "1.5" goes through 31, 64 and 85 and returns the Double 1.5, and "2e3"
				// takes the same path and returns 2000.0.
				case 64:
					if (Lexer.matchesGroup('d', symbol)) {
						state = 85;
						break;
					}
					input.error("Unexpected character: '" + (char)symbol + "'");
				// Keyword endings returned as generic token elements: "asc" here gives
				// ElementToken$$$, "avg" (66) ElementToken$$$$$$$$, "desc" (88) ElementToken$$$$,
				// "count" (97) ElementToken$$$$$$, "sum" (81) ElementToken$$$$$$$, "min" (78)
				// ElementToken$$$$$$$$$, "max" (77) ElementToken$$$$$$$$$$, "last" (92)
				// ElementToken$$, "first" (99) ElementToken$ and "nulls" (100) ElementToken.
				case 65:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken$$$(builder.build());
					}
					break;
				case 66:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken$$$$$$$$(builder.build());
					}
					break;
				case 67:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementAnd(new And(builder.build()));
					}
					break;
				// Entered after a complete escape and behaves exactly like state 40, so escapes
				// may appear anywhere in the body, including just before the closing quote.
				case 68:
					switch (symbol) {
						case '"':
							state = 38;
							break;
						case '\\':
							state = 39;
							break;
						default:
							if (symbol < 0) {
								input.error("Unexpected end of input");
							}
							state = 40;
							break;
					}
					break;
				case 69:
					if (symbol == 'e') {
						state = 86;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 70:
					if (symbol == 'n') {
						state = 87;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 71:
					if (symbol == 'c') {
						state = 88;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 72:
					if (symbol == 'e') {
						state = 89;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 73:
					if (symbol == 's') {
						state = 90;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 74:
					if (symbol == 's') {
						state = 91;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 75:
					switch (symbol) {
						case '\'':
							state = 47;
							break;
						case '\\':
							state = 48;
							break;
						default:
							if (symbol < 0) {
								input.error("Unexpected end of input");
							}
							state = 49;
							break;
					}
					break;
				case 76:
					if (symbol == 't') {
						state = 92;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 77:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken$$$$$$$$$$(builder.build());
					}
					break;
				case 78:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken$$$$$$$$$(builder.build());
					}
					break;
				case 79:
					if (symbol == 'l') {
						state = 93;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 80:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementNot(new Not(builder.build()));
					}
					break;
				case 81:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken$$$$$$$(builder.build());
					}
					break;
				case 82:
					if (symbol == 'e') {
						state = 94;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 83:
					if (symbol == 'n') {
						state = 95;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 84:
					if (symbol == 'n') {
						state = 96;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				// Digits after the point or exponent marker. The first character outside group 'd'
				// ends the number, and the whole text is parsed by Double's constructor, so "0.25"
				// gives 0.25.
				case 85:
					if (Lexer.matchesGroup('d', symbol)) {
						state = 85;
					} else {
						return new ElementDouble(new Double(builder.build().getContent()));
					}
					break;
				// Completed "case": unlike most keywords, the Case value is created without the
				// token text gathered by the builder.
				case 86:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementCase(new Case());
					}
					break;
				case 87:
					if (symbol == 't') {
						state = 97;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 88:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken$$$$(builder.build());
					}
					break;
				case 89:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementElse(new Else(builder.build()));
					}
					break;
				case 90:
					if (symbol == 'e') {
						state = 98;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 91:
					if (symbol == 't') {
						state = 99;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementIdentifier(new Identifier(builder.build()));
					}
					break;
				case 92:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken$$(builder.build());
					}
					break;
				// Completed "null". An 's' continues to "nulls" (state 100), and another group 'w'
				// character makes an identifier such as "nullable". Anything else returns Null.
				case 93:
					if (symbol == 's') {
						state = 100;
					} else if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementNull(new Null(builder.build()));
					}
					break;
				case 94:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementTrue(new True(builder.build()));
					}
					break;
				case 95:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementThen(new Then(builder.build()));
					}
					break;
				// Completed "when": like Case, the When value is created without the token text.
				case 96:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementWhen(new When());
					}
					break;
				case 97:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken$$$$$$(builder.build());
					}
					break;
				case 98:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementFalse(new False(builder.build()));
					}
					break;
				case 99:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken$(builder.build());
					}
					break;
				case 100:
					if (Lexer.matchesGroup('w', symbol)) {
						state = 36;
					} else {
						return new ElementToken(builder.build());
					}
					break;
				default:
					break;
			}
			// Fetches the next character through the builder, which also gathers the text a state
			// uses when it builds its element; the state chosen above examines this character on
			// the next pass.
			symbol = builder.next();
		}
	}
}
