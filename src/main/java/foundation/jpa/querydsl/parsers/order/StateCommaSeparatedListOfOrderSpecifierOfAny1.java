/*
 * Parser state holding a finished comma-separated list of order specifiers; it acts only at end of
 * input.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfOrderSpecifierOfAny1
		extends StackState<List<OrderSpecifier<?>>, State> {

	public StateCommaSeparatedListOfOrderSpecifierOfAny1(OrderRules factory, List<OrderSpecifier<?>> arg, State prev) {
		super(factory,arg,prev);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// Reduces at end of input: is1 converts the list, the predecessor takes the result as
		// ArrayOfOrderSpecifierOfAny, and End is replayed on the state that call returns.
		return getPrev().visitArrayOfOrderSpecifierOfAny(getFactory().is1(this.<List<OrderSpecifier<?>>>getNode())).visitEnd(symbol);
	}

	@Override
	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
