/*
 * Keeps a finished multiplicative expression on the parser stack and decides, for each incoming
 * symbol, whether to shift or reduce. Star, Sl and the "%" token shift: a new state is built with
 * this one as its predecessor, so the node stays below the operator as its left operand. Every
 * other symbol overridden here first asks the predecessor to take the node as an additive
 * expression, then replays the same symbol on the state that call returns. Symbols not overridden
 * here get the StackState base behaviour.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding a multiplicative expression. Multiplicative operators are shifted,
 * any other accepted symbol reduces the node to an additive expression first.
 */
public class StateMultiplicativeExpressionOfAny1 extends StackState<Expression<?>, State> {

	/**
	 * The node is the expression already built at multiplicative level, and prev is the state
	 * beneath it; both go to StackState unchanged and come back through getNode and getPrev.
	 */
	public StateMultiplicativeExpressionOfAny1(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduce, then retry: a comparison binds looser than multiplication, so the node must become
	 * an additive expression before the comparison can apply. For a * b = c, the node a * b goes
	 * to the predecessor, and the state it returns receives the same Equal symbol.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitExclEqual(symbol);
	}

	/**
	 * Same two-step path as visitEqual; the symbol is not consumed here, only handed on after the
	 * reduction.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitLtEqual(symbol);
	}

	/**
	 * At end of input the node is still reduced upward, so a trailing product such as a * b
	 * completes through the predecessor chain rather than stopping in this state.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitEnd(symbol);
	}

	/**
	 * The asc and desc tokens follow a sort expression, so the product is reduced before either
	 * can apply to it.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitToken$$$$(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitAnd(symbol);
	}

	/**
	 * Plus and Minus reduce rather than shift: the node becomes the left operand of an additive
	 * expression, so a * b + c groups as (a * b) + c.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitMinus(symbol);
	}

	/**
	 * The nulls token also follows a finished expression, so it takes the same reduce-and-replay
	 * path.
	 */
	@Override
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitToken(symbol);
	}

	/**
	 * A comma separates sort items, so the current expression is reduced before the next item
	 * begins.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitComma(symbol);
	}

	/**
	 * Shift with no reduction: StateStar1 keeps this state as its predecessor, holding the node as
	 * the left operand. For a * b * c, this state holds a * b when the second Star arrives, so the
	 * product grows from the left.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar1(this.getFactory(), symbol, this);
	}

	/**
	 * Division shifts exactly like Star, into its own successor state.
	 */
	@Override
	public State visitSl(Sl symbol) {
		return new StateSl1(this.getFactory(), symbol, this);
	}

	/**
	 * The "%" token shifts the same way, keeping this state and its node beneath the new state.
	 */
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$1(this.getFactory(), symbol, this);
	}

	/**
	 * Returns the one value this state adds to the parse stack, its node, as a fixed-size list
	 * from Arrays.asList.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}
}
