/*
 * Parser state for an Expression pushed on top of a stack that holds, from the bottom up, a
 * UnaryOperator, a When, an Expression and a Then. Neither of its two overrides shifts. On Else or
 * When it reduces those five entries into one UnaryOperator through the factory, then hands the
 * lookahead symbol on to the state that result leads to.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import lombok.val;

import java.util.List;
import java.util.function.UnaryOperator;

import static java.util.Arrays.asList;

public class StateExpressionOfAny87 extends StackState<Expression<?>, StackState<Then, StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>>>> {

	public StateExpressionOfAny87(SelectRules factory, Expression<?> node, StackState<Then, StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * This walks five links down the prev chain, and prev5 is the state below the reduced entries.
	 * prev5 receives the factory result first, and the Else is then re-dispatched to the state
	 * that call returns.
	 */
	@Override public State visitElse(final Else symbol) throws UnexpectedInputException {
		val prev = getPrev();
		val prev2 = prev.getPrev();
		val prev3 = prev2.getPrev();
		val prev4 = prev3.getPrev();
		val prev5 = prev4.getPrev();

		return prev5.visitUnaryOperatorOfExpressionOfAny(getFactory().is(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode()))
				.visitElse(symbol);
	}

	/**
	 * This is the same reduction as for Else; only the replayed symbol differs, so a following
	 * When is read after the reduced operator is on the stack.
	 */
	@Override public State visitWhen(final When symbol) throws UnexpectedInputException {
		val prev = getPrev();
		val prev2 = prev.getPrev();
		val prev3 = prev2.getPrev();
		val prev4 = prev3.getPrev();
		val prev5 = prev4.getPrev();

		return prev5.visitUnaryOperatorOfExpressionOfAny(getFactory().is(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode()))
				.visitWhen(symbol);
	}

	/**
	 * Returns the five stacked nodes bottom first, the same order in which the factory call
	 * receives them.
	 */
	public List<Object> stack() {
		val prev = getPrev();
		val prev2 = prev.getPrev();
		val prev3 = prev2.getPrev();
		val prev4 = prev3.getPrev();

		return asList(
				prev4.getNode(),
				prev3.getNode(),
				prev2.getNode(),
				prev.getNode(),
				getNode()
		);
	}
}
