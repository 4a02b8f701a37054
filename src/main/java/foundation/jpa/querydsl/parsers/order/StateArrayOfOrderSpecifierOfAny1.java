/*
 * Holds a finished array of order specifiers and, when End arrives, pushes an end state above it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StateArrayOfOrderSpecifierOfAny1 extends StackState<OrderSpecifier<?>[], State> {

	public StateArrayOfOrderSpecifierOfAny1(OrderRules factory,
			OrderSpecifier<?>[] node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEnd(End symbol) {
		return new StateEnd1(getFactory(), symbol, this);
	}

	/**
	 * Spreads the array, so an array of three specifiers yields a three-element list rather than
	 * one entry.
	 */
	public List<Object> stack() {
		return Arrays.asList((Object[]) getNode());
	}

}
