/*
 * Reduces a Minus followed by an expression into one unary node, for a context that can be
 * followed by comparisons, Is, Not, In, Tilda, Else, When, Or, And and the arithmetic operators.
 * Each handler reads the Minus layer through getPrev and builds is(Minus, operand) with the
 * factory. It hands the node to the state beneath the Minus as a unary expression, then passes the
 * same lookahead on to the returned state. This state has no handler for RPar or Comma, so those
 * symbols do not trigger the reduction here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The stack shape matches that of the other Minus-operand states. What differs is the set of
 * lookaheads that end the operand.
 */
public class StateUnaryExpressionOfAny182 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

	public StateUnaryExpressionOfAny182(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// operator holds the Minus and prev holds the state below it. The result is pushed back onto
		// prev as a unary expression.
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// The negation is finished before the comparison is handled, so - x Equal y compares the
		// unary node (- x) with y.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// ExclEqual closes the operand in the same way as Equal, so the negated node is its left
		// side.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// With Is next, the whole negated node becomes the subject that the state below goes on to
		// handle.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Not as a lookahead also ends the operand, so a Not following - x applies to the finished
		// unary node.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// In likewise sees the complete node (- x) on its left side.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Tilda is among the followers that close the operand before it is handled.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Each ordering comparison reduces first, so - x Gt y compares (- x) with y.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Lt follows the same rule, taking the unary node as its left side.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// GtEqual reduces first, then the returned state handles the symbol.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// LtEqual ends the operand in the same way as the other comparisons.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Else as a lookahead means the negated node is a complete branch value, so it is reduced
		// before Else is handled.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// When is handled the same way: the unary node is completed before the returned state sees
		// When.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Or and And close the operand as well, so their left side is the whole negated node.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Plus reduces rather than shifting, so - x Plus y is read as (- x) Plus y.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Star also reduces first, so the minus binds tighter than multiplication: - x Star y is
		// (- x) Star y.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Sl follows the same rule as Star.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// The Token named "%" reduces the negation before it is handled, like Star and Sl.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitToken(symbol);
	}

	
	@Override
	public List<Object> stack() {
		// Reports only the two nodes this state owns, the Minus and then the operand.
		StackState<Minus, ? extends State> operator = getPrev();
		return Arrays.asList(operator.getNode(), getNode());
	}	
}
