/*
 * Parser state for an Expression on a stack that holds, from the bottom up, a Case, an Expression,
 * a UnaryOperator and an Else beneath it. Neither override shifts. On a right parenthesis or a
 * comma, it reduces all five entries through the factory's is1 rule into one Expression, gives
 * that to the state below the Case, and replays the symbol there.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import lombok.val;

import java.util.List;
import java.util.function.UnaryOperator;

import static java.util.Arrays.asList;

public class StateExpressionOfAny93 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {

	public StateExpressionOfAny93(SelectRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * prev5 sits below the Case entry, and its visitExpressionOfAny chooses the next state. That
	 * state then receives the RPar, so the close is read only after the five entries are gone.
	 */
	@Override public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		val prev = getPrev();
		val prev2 = prev.getPrev();
		val prev3 = prev2.getPrev();
		val prev4 = prev3.getPrev();
		val prev5 = prev4.getPrev();

		return prev5.visitExpressionOfAny(getFactory().is1(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode()))
				.visitRPar(symbol);
	}

	/**
	 * This is the identical reduction, with the comma replayed instead of the parenthesis.
	 */
	@Override public State visitComma(final Comma symbol) throws UnexpectedInputException {
		val prev = getPrev();
		val prev2 = prev.getPrev();
		val prev3 = prev2.getPrev();
		val prev4 = prev3.getPrev();
		val prev5 = prev4.getPrev();

		return prev5.visitExpressionOfAny(getFactory().is1(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode()))
				.visitComma(symbol);
	}

	/**
	 * Lists the five nodes bottom first, matching the is1 argument order.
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
