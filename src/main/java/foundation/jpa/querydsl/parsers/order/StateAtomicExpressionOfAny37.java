/*
 * Parser state holding an atomic expression where when, boolean and arithmetic operators, % or a
 * dot may follow. For each of those tokens except Dot, the node is wrapped by the factory's is3,
 * passed to the previous state as a unary expression, and the token is replayed on the returned
 * state. A Dot shifts to StateDot7, keeping the atomic node on the stack.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateAtomicExpressionOfAny37 extends StackState<Expression<?>, State> {
	public StateAtomicExpressionOfAny37(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * When ends the expression in this state. The operand is reduced first because only the states
	 * below know which state accepts a When after this expression.
	 */
	public State visitWhen(When symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitWhen(symbol);
	}

	public State visitOr(Or symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitOr(symbol);
	}

	public State visitAnd(And symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitAnd(symbol);
	}

	public State visitPlus(Plus symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitPlus(symbol);
	}

	public State visitMinus(Minus symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitMinus(symbol);
	}

	public State visitStar(Star symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitStar(symbol);
	}

	public State visitSl(Sl symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitSl(symbol);
	}

	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitToken$$$$$(symbol);
	}

	/**
	 * Dot is shifted without any reduction, so the node stays beneath StateDot7 for the member
	 * access that follows.
	 */
	public State visitDot(Dot symbol)   {
		return new StateDot7(this.getFactory(), symbol, this);
	}

	/**
	 * Returns the held node as this state's single stack entry.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[]{getNode()});
	}
}
