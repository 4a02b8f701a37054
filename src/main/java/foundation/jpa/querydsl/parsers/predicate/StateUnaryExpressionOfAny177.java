/*
 * Reduces a Minus followed by an expression into a single unary node once the next symbol shows
 * that the operand is complete. Each handler reads the Minus layer below it and builds is(Minus,
 * operand) through the factory. It passes the result to the state beneath the Minus as a unary
 * expression, then replays the lookahead on the state that returns. Only the lookaheads overridden
 * here lead to this reduction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * There are two layers: this operand, and a Minus layer whose prev may be any state.
 */
public class StateUnaryExpressionOfAny177 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

	public StateUnaryExpressionOfAny177(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Only two entries are popped, so the result goes to the state directly under the Minus,
		// which then handles the RPar itself.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Comma is among the followers accepted in this state, so the negated node is finished
		// before the comma is handled.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitComma(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// In - x - y the first Minus and x are reduced before the second Minus is seen, so that
		// Minus then follows a finished unary node.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// Reducing on Star makes the minus bind tighter than Star: - x Star y is read as (- x)
		// Star y.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> operator = getPrev();
		State prev = operator.getPrev();
		// The "%" Token lookahead ends the operand here just as Star and Sl do.
		return prev.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), getNode())).visitToken(symbol);
	}

	
	@Override
	public List<Object> stack() {
		// The list holds only the Minus and the operand.
		StackState<Minus, ? extends State> operator = getPrev();
		return Arrays.asList(operator.getNode(), getNode());
	}	
}
