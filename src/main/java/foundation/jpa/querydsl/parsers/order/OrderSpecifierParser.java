package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.parser.Lexer;
import foundation.rpg.parser.StreamParser;

/**
 * Parses a complete order-by list from a character stream into Querydsl order specifiers,
 * starting in the grammar's first state and using the rule factory to build the result.
 */
public class OrderSpecifierParser extends StreamParser<OrderSpecifier<?>[], State> {

	public OrderSpecifierParser(OrderRules factory, Lexer<State> lexer) {
		// Parsing always begins in State1, which gets the same rule factory that later states
		// receive through their constructors.
		super(new State1(factory), lexer);
	}

	/**
	 * Uses the default lexer, sharing the same rule factory with it.
	 */
	public OrderSpecifierParser(OrderRules factory) {
		this(factory, new OrderSpecifierLexer(factory));
	}

}
