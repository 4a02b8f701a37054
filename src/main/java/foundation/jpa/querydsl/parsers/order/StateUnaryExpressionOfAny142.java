/*
 * Represents the parser position where a unary expression sits on top of an Sl symbol and a left
 * expression. Whenever one of eighteen lookahead symbols arrives, it turns those three stack
 * frames into one multiplicative expression. Every override follows the same path: step down two
 * getPrev() links, pass the left expression, the Sl node and this frame's node to the factory's is
 * method, and give the result to the state beneath the left expression through
 * visitMultiplicativeExpressionOfAny. The lookahead is then replayed on whatever state that call
 * returns, so it is never consumed here. Lookahead symbols with no override here fall to inherited
 * behaviour.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On any lookahead, reduces "left / unary" to a multiplicative expression and passes the symbol on.
public class StateUnaryExpressionOfAny142 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

	/**
	 * The generic type fixes the stack shape: prev must hold the Sl symbol and its prev the left
	 * expression. That shape is what lets every method below walk exactly two links without casts
	 * or checks.
	 */
	public StateUnaryExpressionOfAny142(OrderRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The frame directly under this one carries the Sl node that separates the operands.
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		// Two frames down is the left operand; its own getPrev() is the state that was active
		// before that operand was pushed.
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		// The reduction resumes at outerState, not at this state, so this frame and the two below
		// it drop out of the active path in one step.
		State outerState = leftFrame.getPrev();
		// Worked case: for a / b followed by =, leftFrame holds a, operatorFrame holds the Sl and
		// this node is b. is(a, Sl, b) is handed to outerState as a multiplicative expression, and
		// the state it returns then sees the same = symbol, which may reduce again or be shifted
		// there.
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitEqual(symbol);
	}

	/**
	 * A comparison symbol after the right operand also forces the reduction first, so the
	 * multiplicative expression is finished before the comparison is handled.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * Is, Not and In are replayed unchanged after the reduction, so the outer states alone decide
	 * how these keywords attach to the finished expression.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitTilda(symbol);
	}

	/**
	 * The four ordering comparisons repeat the identical three-frame reduction; only the forwarded
	 * visit call differs.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * Then, Or and And reduce in the same way, which keeps the whole multiplicative expression
	 * together as one operand for whatever those symbols build.
	 */
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Because Plus reduces before being forwarded, a / b + c yields is(a, Sl, b) as a complete
	 * operand before the + is processed, giving (a / b) + c.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitMinus(symbol);
	}

	/**
	 * Star also reduces first rather than shifting onto b, so a / b * c groups to the left as (a /
	 * b) * c.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitStar(symbol);
	}

	/**
	 * A second Sl reduces the pending one before it is forwarded, so a / b / c groups as (a / b) /
	 * c.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitSl(symbol);
	}

	/**
	 * The token named % also reduces first, so a / b % c groups as (a / b) % c.
	 */
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitToken$$$$$(symbol);
	}

	/**
	 * Returns the three nodes this state covers, bottom to top, as a fixed-size list from
	 * Arrays.asList. It only reads the frames and starts no reduction.
	 */
	public List<Object> stack() {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		return Arrays.asList(leftFrame.getNode(), operatorFrame.getNode(), getNode());
	}

}
