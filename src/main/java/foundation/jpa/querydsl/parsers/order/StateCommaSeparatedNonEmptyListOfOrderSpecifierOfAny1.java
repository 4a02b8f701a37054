/*
 * Parser state holding a non-empty comma-separated list of order specifiers; a comma extends it
 * and end of input closes it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedNonEmptyListOfOrderSpecifierOfAny1
		extends StackState<List<OrderSpecifier<?>>, State> {

	public StateCommaSeparatedNonEmptyListOfOrderSpecifierOfAny1(OrderRules factory, List<OrderSpecifier<?>> arg, State prev) {
		super(factory,arg,prev);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// Reduces at end of input: the list passes through CommaSeparated.Rules.is to the
		// predecessor's visitCommaSeparatedListOfOrderSpecifierOfAny. End is then replayed on
		// whatever state that call returns.
		return getPrev().visitCommaSeparatedListOfOrderSpecifierOfAny(CommaSeparated.Rules.<OrderSpecifier<?>>is(this.<List<OrderSpecifier<?>>>getNode())).visitEnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol) {
		// A comma shifts into StateComma1, keeping the list below it on the stack.
		return new StateComma1(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
