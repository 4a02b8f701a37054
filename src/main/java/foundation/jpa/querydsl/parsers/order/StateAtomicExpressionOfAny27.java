/*
 * Parser state holding an atomic expression where comparison tokens (=, !=, is, not, in, ~, >, <,
 * >=, <=), a closing parenthesis, boolean and arithmetic operators, % or a comma may follow. Every
 * listed token except Dot runs the same reduction. The node goes through the factory's is3, the
 * previous state receives the result through visitUnaryExpressionOfAny, and the original token is
 * then dispatched to the state it returns. For example, with node a and lookahead +,
 * prev.visitUnaryExpressionOfAny(is3(a)) yields some state S and the parse continues with
 * S.visitPlus. A Dot shifts to StateDot5 instead.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny27 extends StackState<Expression<?>, State> {
	/**
	 * node is the atomic expression on top of the stack and prev is the state below it. Both are
	 * read by every reduction in this class.
	 */
	public StateAtomicExpressionOfAny27(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * The reduction must finish before Equal is handled, because the state that accepts a
	 * comparison operator is only reached once the left operand has been reduced past the unary
	 * level by the states below.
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

	/**
	 * Not gets the same treatment as the other comparison tokens. The operand is reduced first,
	 * and what Not means next is decided by the returned state.
	 */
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
	 * RPar also ends the expression here, so the expression inside is reduced before the closing
	 * parenthesis is replayed to the outer states.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitRPar(symbol);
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
	 * Comma also ends the expression in this state and is replayed after the same reduction, like
	 * the operators above.
	 */
	public State visitComma(Comma symbol) throws UnexpectedInputException  {
		return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitComma(symbol);
	}

	/**
	 * Dot is shifted rather than reduced. This state becomes the predecessor of StateDot5, so the
	 * node stays below the dot until the dotted form is reduced.
	 */
	public State visitDot(Dot symbol)   {
		return new StateDot5(this.getFactory(), symbol, this);
	}

	/**
	 * Returns a one-element list with the held node, this state's share of the parse stack.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[]{getNode()});
	}
}
