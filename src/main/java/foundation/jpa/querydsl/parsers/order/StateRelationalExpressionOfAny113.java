/*
 * A parser state at the top of three linked entries: a left expression, an And symbol and a right
 * expression. The nested StackState generics let each level be read without casts. On else, when,
 * or or and, it pops all three entries and builds one expression from them with the factory's is
 * rule, in stack order. It gives that expression to the state below the left operand as a
 * logical-and expression and replays the symbol there.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the left expression, the And and this expression through the factory's
 * is rule to a logical-and expression and lets the root state handle the next symbol.
 */
public class StateRelationalExpressionOfAny113
	extends StackState <Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>>
{
	/**
	 * prev must be the And entry whose own prev is the left expression's entry; the generic type
	 * checks this shape at compile time.
	 */
	public StateRelationalExpressionOfAny113(OrderRules factory, Expression<?> node, StackState<And, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// Walks down two levels, from the And entry to the left operand entry, to reach the state
		// below both, where the combined result lands.
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// For example, with entries [root, a, And, b], the call is is(a, And, b); root receives
		// that result, and root's returned state then handles the else.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitElse(symbol);
	}

	/**
	 * This is the same three-entry pop and replay as for else, with when as the lookahead.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitOr(symbol);
	}

	/**
	 * A further and does not extend this state; the finished triple is reduced first, and the new
	 * And is shifted afterwards by the state the goto returns.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Builds the view from the linked entries rather than from a stored list, so it always shows
	 * exactly what a reduction would pop.
	 */
	public List<Object> stack() {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		return Arrays.asList(
			leftState.getNode(),
			andState.getNode(),
			getNode()
		);
	}
}
