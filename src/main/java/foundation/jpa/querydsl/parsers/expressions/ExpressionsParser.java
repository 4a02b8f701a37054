/*
 * Parses the tokens from an ExpressionsLexer into an array of Querydsl expressions, starting from
 * State1 built on the given SelectRules. The one-argument constructor creates a lexer that shares
 * the same factory.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.parser.Lexer;
import foundation.rpg.parser.StreamParser;

public class ExpressionsParser extends StreamParser<Expression<?>[], State> {
    public ExpressionsParser(SelectRules factory, Lexer<State> lexer) {
        super(new State1(factory), lexer);
    }

    public ExpressionsParser(SelectRules factory) {
        this(factory, new ExpressionsLexer(factory));
    }
}
