/*
 * Performs the same unary-minus reduction as the other Minus-topped states, in a parse context
 * whose lookahead set is smaller and includes When. The stack top is an Expression with a Minus
 * token in the entry below it. On each listed lookahead the pair is reduced through the
 * SelectRules factory and passed to the state under the minus as a unary expression. The lookahead
 * is then replayed on the resulting state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * As in the other unary states, the node is the operand and prev is the Minus entry, whose own
 * prev receives the reduced expression.
 */
public class StateUnaryExpressionOfAny87 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
	public StateUnaryExpressionOfAny87(
        SelectRules factory,
		Expression<?> node,
		StackState<Minus, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * A When after the operand ends the unary expression, so the negated value is complete before
	 * the outer state handles When.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitPlus(symbol);
	}

	/**
	 * Reducing on Minus makes a following binary minus apply to the already negated operand,
	 * giving (-a) - b.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitToken$(symbol);
	}

	/**
	 * Bottom-first view of the two covered entries: the Minus token, then the operand.
	 */
	public List<Object> stack() {
		var minus = getPrev();
		return Arrays.asList(minus.getNode(), getNode());
	}
}
