/*
 * Another Expression-then-In state. It overrides only visitLPar, pushing StateLPar297 above
 * itself; which StateLPar comes next depends on which In state is current.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn11 extends StackState<In, StackState<Expression<?>, ? extends State>> {
	public StateIn11(final QueryRules factory, final In node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}
	@Override public State visitLPar(final LPar symbol) {
		return new StateLPar297(getFactory(), symbol, this);
	}
	public List<Object> stack() {
		// Returns the Expression node and then the In node, in stack order.
		final StackState<Expression<?>, ? extends State> expressionState = (StackState<Expression<?>, ? extends State>)getPrev();
		return Arrays.asList(expressionState.getNode(), this.getNode());
	}
}
