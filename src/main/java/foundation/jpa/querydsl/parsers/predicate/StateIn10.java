/*
 * Holds an Expression, a Not and an In, with the In on top. A left parenthesis is shifted into
 * StateLPar272, with this state as its prev, which keeps all three symbols below the parenthesis.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn10 extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {
	public StateIn10(final QueryRules factory, final In node, final StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}
	@Override public State visitLPar(final LPar symbol) {
		return new StateLPar272(getFactory(), symbol, this);
	}
	public List<Object> stack() {
		// Two getPrev links reach the Not and then the Expression. stack() lists the three nodes
		// bottom to top.
		final StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = notState.getPrev();
		return Arrays.asList(expressionState.getNode(), notState.getNode(), this.getNode());
	}
}
