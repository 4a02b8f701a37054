/*
 * A parser state on top of a left expression, an And symbol and a right expression, linked through
 * nested StackState generics. On a right parenthesis, or, and or comma, it pops all three entries
 * and combines them with the factory's is rule, in stack order. The combined expression is given
 * to the state below the left operand as a logical-and expression, and the lookahead is replayed
 * on the state that returns. No symbol is consumed in this state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the left expression, the And and this expression through the factory's
 * is rule to a logical-and expression and lets the root state handle the next symbol.
 */
public class StateRelationalExpressionOfAny59
	extends StackState <Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>>
{
	/**
	 * prev must be an And entry whose prev is the left expression's entry; the generic type
	 * guarantees this layout.
	 */
	public StateRelationalExpressionOfAny59(OrderRules factory, Expression<?> node, StackState<And, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Two getPrev steps reach the left operand, and the third reaches the state that receives
		// the reduction.
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// For [root, a, And, b] followed by ')', this builds is(a, And, b); root takes it, and the
		// state root returns then decides what ')' closes.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// or triggers the same three-entry reduction before it is shifted elsewhere.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// A further and also reduces the finished triple first, and the new And is pushed
		// afterwards by the returned state.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// The comma is handled like the other lookaheads; the triple is combined, and the comma
		// goes to the state that comes back.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitComma(symbol);
	}

	/**
	 * Three items bottom first.
	 */
	public List<Object> stack() {
		// Walks the same links as the reductions, so the listed entries are exactly those a
		// reduction removes.
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		return Arrays.asList(
			leftState.getNode(),
			andState.getNode(),
			getNode()
		);
	}
}
