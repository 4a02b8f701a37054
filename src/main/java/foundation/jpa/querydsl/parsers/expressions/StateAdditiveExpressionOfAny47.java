/*
 * Parser state reached after the right operand of an equality, with the left operand, the Equal
 * token and the right operand in three chained StackState frames. A closing parenthesis, Or or And
 * makes it pop those frames, build one node through the rules object, and pass that node to the
 * state below before replaying the token. Plus and Minus are shifted instead, through different
 * successor states than the ordered comparisons use, so the right side can grow first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Stack top is "expression = expression": reduces to a relational expression on the lookahead, shifts on + and -.
public class StateAdditiveExpressionOfAny47 extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {
	/**
	 * Previous must be the operator state whose own previous holds the left operand; the reduce
	 * methods below unwind exactly that chain.
	 */
	public StateAdditiveExpressionOfAny47(SelectRules rules, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> previous) {
		super(rules, node, previous);
	}

	/**
	 * A closing parenthesis ends the comparison, e.g. "(a = b)": the getPrev chain finds the
	 * operator and the left operand, and outer receives the built node. RPar is re-sent afterwards
	 * because a reduce does not consume it.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> left = operator.getPrev();
		State outer = left.getPrev();
		return outer
			.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitRPar(symbol);
	}
	/**
	 * In "a = b or c", Or reduces a = b into one node, and the state returned by outer then
	 * continues with Or.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> left = operator.getPrev();
		State outer = left.getPrev();
		return outer
			.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> left = operator.getPrev();
		State outer = left.getPrev();
		return outer
			.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
	}
	/**
	 * b stays on the stack under the new state, so "a = b + c" groups as a = (b + c).
	 */
	public State visitPlus(Plus symbol) {
		return new StatePlus20(getFactory(), symbol, this);
	}
	public State visitMinus(Minus symbol) {
		return new StateMinus122(getFactory(), symbol, this);
	}
	/**
	 * Lists left operand, Equal token and right operand in stack order, e.g. [a, the Equal token,
	 * b] for "a = b".
	 */
	public List<Object> stack() {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> left = operator.getPrev();
		return Arrays.asList(left.getNode(), operator.getNode(), getNode());
	}
}
