/*
 * Assembles a StreamParser that yields a querydsl Predicate, starting in State1 and reading tokens
 * from a PredicateLexer built on the same QueryFactory unless a lexer is supplied.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Predicate;

import foundation.rpg.parser.Lexer;
import foundation.rpg.parser.StreamParser;

public class PredicateParser extends StreamParser<Predicate, State> {

    public PredicateParser(QueryFactory factory, Lexer<State> lexer) {
        super(new State1(factory), lexer);
    }

    public PredicateParser(QueryFactory factory) {
        this(factory, new PredicateLexer(factory));
    }
}
