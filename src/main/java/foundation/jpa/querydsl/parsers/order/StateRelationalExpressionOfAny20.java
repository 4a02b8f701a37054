/*
 * A parser state holding a left expression, an And symbol and a right expression in three linked
 * entries. On when, or or and, it pops all three and combines them with the factory's is rule in
 * stack order. The result goes to the state beneath the left operand as a logical-and expression,
 * and the lookahead is replayed on the state that returns. The stack view walks the same links.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the left expression, the And and this expression through the factory's
 * is rule to a logical-and expression and lets the root state handle the next symbol.
 */
public class StateRelationalExpressionOfAny20
	extends StackState <Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>>
{
	/**
	 * prev must be an And entry that sits on a left expression entry; the nested generic type
	 * enforces that layout.
	 */
	public StateRelationalExpressionOfAny20(OrderRules factory, Expression<?> node, StackState<And, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		// Two getPrev steps reach the left operand, and a third reaches the state that will own
		// the combined expression.
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// For [root, a, And, b] followed by when, this builds is(a, And, b); root takes it, and
		// the state root returns handles when.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// or triggers the same pop of three and replay, so the finished triple is reduced before
		// or is shifted.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// A second and also reduces the triple first; the new And is shifted afterwards by the
		// returned state.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Returns the three reduced items bottom first.
	 */
	public List<Object> stack() {
		// Reads the nodes through the same links the reductions use, so the view matches what
		// would be popped.
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		return Arrays.asList(
			leftState.getNode(),
			andState.getNode(),
			getNode()
		);
	}
}
