/*
 * Parser state holding an atomic expression where comparison tokens, then, or, and, +, -, *,
 * slash, % or a dot may follow. For every token but Dot it reduces the node through the factory's
 * is3 into a unary expression and gives it to the previous state. The same token is then replayed
 * on the state that comes back, which can reduce again or shift it. Dot is shifted to StateDot6
 * with this state kept as its predecessor. The set of accepted tokens is what sets this state
 * apart from the other atomic-expression states that share the same reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateAtomicExpressionOfAny33 extends StackState<Expression<?>, State> {
	/**
	 * node is the atomic expression on top of the stack and prev is the state it was shifted onto.
	 * Reductions read both and replace this state with what prev returns.
	 */
	public StateAtomicExpressionOfAny33(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * Reducing first lets the states below turn the operand into whatever the comparison needs
	 * before Equal itself is shifted.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitEqual(symbol);
	}

	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitExclEqual(symbol);
	}

	public State visitIs(Is symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitIs(symbol);
	}

	public State visitNot(Not symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitNot(symbol);
	}

	public State visitIn(In symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitIn(symbol);
	}

	public State visitTilda(Tilda symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitTilda(symbol);
	}

	public State visitGt(Gt symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitGt(symbol);
	}

	public State visitLt(Lt symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitLt(symbol);
	}

	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitGtEqual(symbol);
	}

	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitLtEqual(symbol);
	}

	/**
	 * Then ends the expression in this state. It is replayed only after the operand has been
	 * reduced through the states below, so those states decide how far up the reduction goes
	 * before Then is shifted.
	 */
	public State visitThen(Then symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitThen(symbol);
	}

	public State visitOr(Or symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitOr(symbol);
	}

	public State visitAnd(And symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitAnd(symbol);
	}

	/**
	 * Arithmetic tokens use the same path. For example, with node x and lookahead +,
	 * prev.visitUnaryExpressionOfAny(is3(x)) returns a state S, and S.visitPlus then continues the
	 * parse.
	 */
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
	 * Dot is the one shift in this state and no node is built for it. StateDot6 receives this
	 * state as prev so the atomic node is still on the stack when the dotted access is completed.
	 */
	public State visitDot(Dot symbol)   {
		return new StateDot6(this.getFactory(), symbol, this);
	}

	/**
	 * Returns the held node as a one-element list, this state's share of the parse stack.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[]{getNode()});
	}
}
