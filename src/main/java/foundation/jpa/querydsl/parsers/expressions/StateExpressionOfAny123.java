/*
 * LR parser state for the final expression of a Case form: beneath it lie Else, a unary operator,
 * an expression and Case. When Else or When is read, the five nodes are reduced through
 * SelectRules.is1. The result goes to the state below Case, and the same token is then dispatched
 * again on whatever state that returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny123 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {

	public StateExpressionOfAny123(SelectRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
		super(factory, node, prev);
	}


	/**
	 * Reduction: prev0 to prev3 hold Else, the unary operator, the earlier expression and Case.
	 * prev4 is the state beneath Case, and it receives the combined expression as if that
	 * expression had been parsed there.
	 */
	@Override
	public State visitElse(Else node) throws UnexpectedInputException {
		var prev0 = getPrev();
		var prev1 = prev0.getPrev();
		var prev2 = prev1.getPrev();
		var prev3 = prev2.getPrev();
		var prev4 = prev3.getPrev();
		// The reduction does not consume the lookahead, so visitElse is called again on the state
		// that comes back from visitExpressionOfAny.
		return prev4.visitExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode())).visitElse(node);
	}

	/**
	 * Performs the same five-node reduction as visitElse; only the token forwarded afterwards
	 * differs.
	 */
	@Override
	public State visitWhen(When node) throws UnexpectedInputException {
		var prev0 = getPrev();
		var prev1 = prev0.getPrev();
		var prev2 = prev1.getPrev();
		var prev3 = prev2.getPrev();
		var prev4 = prev3.getPrev();
		return prev4.visitExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode())).visitWhen(node);
	}

	/**
	 * Walks four predecessors and lists the nodes bottom-up: [Case, expression, unary operator,
	 * Else, expression].
	 */
	public List<Object> stack() {
		var prev0 = getPrev();
		var prev1 = prev0.getPrev();
		var prev2 = prev1.getPrev();
		var prev3 = prev2.getPrev();
		return Arrays.asList(prev3.getNode(), prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
	}




}
