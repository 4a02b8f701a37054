/*
 * A parser state on top of a left expression, an And symbol and a right expression, linked through
 * nested StackState generics. On a right parenthesis, or or and, it pops the three entries and
 * builds one expression from them with the factory's is rule. That expression is passed to the
 * state below the left operand as a logical-and expression, and the symbol is replayed there. The
 * stack view rebuilds the same three entries.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the left expression, the And and this expression through the factory's
 * is rule to a logical-and expression and lets the root state handle the next symbol.
 */
public class StateRelationalExpressionOfAny31
	extends StackState <Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>>
{
	/**
	 * prev must be the And entry resting on the left expression's entry, and the type makes this
	 * checked at compile time.
	 */
	public StateRelationalExpressionOfAny31(OrderRules factory, Expression<?> node, StackState<And, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// The walk goes from the And entry to the left operand and then to the state below them,
		// which takes the result.
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// For [root, a, And, b] followed by ')', the call is is(a, And, b); root gets it, and
		// root's returned state handles ')'.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// or reduces the finished triple before or is shifted by a lower state.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = andState.getPrev();
		State rootState = leftState.getPrev();
		// The same reduction happens for a further and, so the triple is combined before the next
		// And is pushed.
		return rootState.visitLogicalAndExpressionOfAny(getFactory().is(leftState.getNode(), andState.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Reads left, And and right through the links, in the order the reduction pops them.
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
