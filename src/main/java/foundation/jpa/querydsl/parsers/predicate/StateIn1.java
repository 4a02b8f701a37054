/*
 * Holds an Expression with an In above it on the stack. Its only visit override is for a left
 * parenthesis, which it shifts into StateLPar27 so that what follows the In can be parsed inside
 * the parentheses.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn1 extends StackState<In, StackState<Expression<?>, ? extends State>> {
	public StateIn1(final QueryRules factory, final In node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}
	@Override public State visitLPar(final LPar symbol) {
		return new StateLPar27(getFactory(), symbol, this);
	}
	public List<Object> stack() {
		// The list has two entries, the Expression node and then the In node.
		final StackState<Expression<?>, ? extends State> expressionState = (StackState<Expression<?>, ? extends State>)getPrev();
		return Arrays.asList(expressionState.getNode(), this.getNode());
	}
}
