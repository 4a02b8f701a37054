/*
 * Holds an Expression under an In. Its one overridden visit shifts a left parenthesis into
 * StateLPar60, with this state as the parenthesis state's prev.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn2 extends StackState<In, StackState<Expression<?>, ? extends State>> {
	public StateIn2(final QueryRules factory, final In node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}
	@Override public State visitLPar(final LPar symbol) {
		return new StateLPar60(getFactory(), symbol, this);
	}
	public List<Object> stack() {
		// Gives two entries, the Expression node first and the In node second.
		final StackState<Expression<?>, ? extends State> expressionState = (StackState<Expression<?>, ? extends State>)getPrev();
		return Arrays.asList(expressionState.getNode(), this.getNode());
	}
}
