/*
 * Keeps an Expression, a Not and an In on the stack. A left parenthesis is its only overridden
 * visit, and it shifts that parenthesis into StateLPar339, linking back to this state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn12 extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {
	public StateIn12(final QueryRules factory, final In node, final StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}
	@Override public State visitLPar(final LPar symbol) {
		return new StateLPar339(getFactory(), symbol, this);
	}
	public List<Object> stack() {
		// Walks from the In down through the Not to the Expression. The three-entry list follows
		// stack order, bottom first.
		final StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = notState.getPrev();
		return Arrays.asList(expressionState.getNode(), notState.getNode(), this.getNode());
	}
}
