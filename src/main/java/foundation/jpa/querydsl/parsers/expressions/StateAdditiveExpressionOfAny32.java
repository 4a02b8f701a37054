/*
 * Parser state reached after the right operand of a greater-than comparison, with the left
 * operand, the Gt token and the right operand held in three chained StackState frames. On a When,
 * Or or And lookahead it unwinds those frames, has the rules object build one node from the three
 * values, and gives that node to the state below them. On Plus or Minus it instead stacks a new
 * state on itself, so the right operand can grow first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Stack top is "expression > expression": reduces to a relational expression on the lookahead, shifts on + and -.
public class StateAdditiveExpressionOfAny32 extends StackState<Expression<?>, StackState<Gt, StackState<Expression<?>, ? extends State>>> {
	/**
	 * Previous must be the operator state whose own previous holds the left operand; the reduce
	 * methods below unwind exactly that chain.
	 */
	public StateAdditiveExpressionOfAny32(SelectRules rules, Expression<?> node, StackState<Gt, StackState<Expression<?>, ? extends State>> previous) {
		super(rules, node, previous);
	}

	/**
	 * Reduce: two getPrev steps walk from the right operand to the operator and then to the left
	 * operand, and outer is the frame under all three. The When token is replayed on the state
	 * outer returns because a reduce does not consume the lookahead.
	 */
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> left = operator.getPrev();
		State outer = left.getPrev();
		return outer
			.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitWhen(symbol);
	}
	/**
	 * In "a > b or c" the Or arrives with a, > and b stacked, so a > b becomes a single node
	 * before Or is handled below it.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> left = operator.getPrev();
		State outer = left.getPrev();
		return outer
			.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> left = operator.getPrev();
		State outer = left.getPrev();
		return outer
			.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
	}
	/**
	 * Shifting keeps b on the stack, so "a > b + c" groups as a > (b + c).
	 */
	public State visitPlus(Plus symbol) {
		return new StatePlus13(getFactory(), symbol, this);
	}
	public State visitMinus(Minus symbol) {
		return new StateMinus99(getFactory(), symbol, this);
	}
	/**
	 * Bottom-to-top order, e.g. [a, the Gt token, b] for "a > b".
	 */
	public List<Object> stack() {
		StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> left = operator.getPrev();
		return Arrays.asList(left.getNode(), operator.getNode(), getNode());
	}
}
