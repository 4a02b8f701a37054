/*
 * Parser state that holds one atomic expression on the parse stack, reached where an else, when,
 * or, and, +, -, *, slash or % token or a dot may follow. Each of those operator tokens triggers a
 * reduction. The held node is wrapped by the factory's is3, the result is passed to the previous
 * state as a unary expression, and the same token is replayed on the state that comes back. A Dot
 * is shifted instead, so the atomic expression stays on the stack beneath StateDot12.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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

public class StateAtomicExpressionOfAny206 extends StackState<Expression<?>, State> {
	/**
	 * node is the atomic expression just recognised and prev is the state beneath it on the stack.
	 * The factory is kept so that reductions can build nodes.
	 */
	public StateAtomicExpressionOfAny206(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * The previous state, not this one, knows where a unary expression leads, so the order is
	 * fixed: wrap, hand to prev, then feed Else to the returned state, which may itself reduce
	 * further before shifting it.
	 */
	public State visitElse(Else symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitElse(symbol);
	}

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
	 * Dot is the only token shifted here, and no reduction runs. Passing this as the new state's
	 * predecessor keeps the atomic node reachable when the dotted access is later reduced.
	 */
	public State visitDot(Dot symbol)   {
		return new StateDot12(this.getFactory(), symbol, this);
	}

	/**
	 * Reports the single value this state contributes to the stack, the held expression node.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[]{getNode()});
	}
}
