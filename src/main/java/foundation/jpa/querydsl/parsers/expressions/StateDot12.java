/*
 * Parser state for an expression followed by a Dot. An Identifier is shifted into
 * StateIdentifier262 with this state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot12 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

	public StateDot12(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier262(getFactory(), symbol, this);
	}

	/**
	 * The predecessor holds the expression that precedes the Dot, so the result is [expression,
	 * Dot].
	 */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> _expression = getPrev();

		return Arrays.asList(_expression.getNode(), getNode());
	}
}
