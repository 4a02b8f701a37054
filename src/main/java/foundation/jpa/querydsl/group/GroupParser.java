/*
 * Parses a group expression stream into a QueryDSL Expression array, starting in State1 built from
 * the factory; the second constructor supplies a GroupLexer over the same factory.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.parser.Lexer;
import foundation.rpg.parser.StreamParser;

public class GroupParser extends StreamParser<Expression[], State> {
    public GroupParser(GroupFactory factory, Lexer<State> lexer) {
        super(new State1(factory), lexer);
    }

    public GroupParser(GroupFactory factory) {
        this(factory, new GroupLexer(factory));
    }
}
