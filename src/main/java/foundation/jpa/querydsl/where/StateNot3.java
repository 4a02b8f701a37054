/*
 * Parser state for an expression followed by a Not symbol. A Null shifts into StateNull2 and an In
 * shifts into StateIn3, each keeping this state, and through it the expression, beneath the new
 * state.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateNot3 extends StackState<Not, StackState<Expression, ? extends State>> {

	public StateNot3(QueryFactory factory, Not node, StackState<Expression, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitNull(Null symbol) {
		return new StateNull2(getFactory(), symbol, this);
	}

	@Override
	public State visitIn(In symbol) {
		return new StateIn3(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression, ? extends State> $1 = getPrev();
		// Lists the expression below first, then the Not symbol, matching their stack order.
		return Arrays.<Object>asList($1.getNode(), getNode());
	}
}
