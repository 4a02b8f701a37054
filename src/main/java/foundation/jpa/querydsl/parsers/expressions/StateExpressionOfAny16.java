/*
 * LR parser state holding the condition expression that follows When. Reading Then shifts into
 * StateThen1, with this state kept beneath it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Then;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny16 extends StackState<Expression<?>, StackState<When, ? extends State>> {

	public StateExpressionOfAny16(SelectRules factory, Expression<?> node, StackState<When, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * StateThen1 gets this state as its predecessor, so the When and its condition expression stay
	 * on the stack.
	 */
	@Override
	public State visitThen(Then node) {
		return new StateThen1(getFactory(), node, this);
	}

	/**
	 * Nodes come back bottom-up as [When, expression].
	 */
	public List<Object> stack() {
		var prev0 = (StackState<When, ? extends State>)getPrev();
		return Arrays.asList(prev0.getNode(), getNode());
	}




}
