/*
 * Parser state for an expression followed by a Not symbol. A Null shifts into StateNull4 and an In
 * into StateIn4, each with this state as its predecessor, so the expression stays reachable two
 * levels down.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateNot8 extends StackState<Not, StackState<Expression, ? extends State>> {

	public StateNot8(QueryFactory factory, Not node, StackState<Expression, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitNull(Null symbol) {
		return new StateNull4(getFactory(), symbol, this);
	}

	@Override
	public State visitIn(In symbol) {
		return new StateIn4(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression, ? extends State> $1 = getPrev();
		// Two entries, bottom to top: the expression, then the Not symbol.
		return Arrays.<Object>asList($1.getNode(), getNode());
	}
}
