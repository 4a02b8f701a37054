/*
 * Parses a Querydsl Predicate by streaming lexer elements into a parser that starts from State1
 * built on the rules; PredicateLexer is the default lexer.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.parser.Lexer;
import foundation.rpg.parser.StreamParser;

public class PredicateParser extends StreamParser<Predicate, State> {

    public PredicateParser(QueryRules factory, Lexer<State> lexer) {
        super(new State1(factory), lexer);
    }

    public PredicateParser(QueryRules factory) {
        this(factory, new PredicateLexer(factory));
    }

}
