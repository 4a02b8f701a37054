/*
 * Parser state holding a just-parsed multiplicative expression whose accepted follow symbols
 * include RPar and Comma; it uses the next symbol to decide between extending that expression and
 * closing it off. Star, Sl and the "%" token shift, pushing a state that keeps this one as its
 * predecessor so the node stays as the left operand. Every other handled symbol reduces: the node
 * passes to the previous state as an additive expression, and the same symbol is then replayed on
 * the returned state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The stack frame carries one Expression over an untyped previous State, so a reduction needs only
 * one step down the stack.
 */
public class StateMultiplicativeExpressionOfAny20
		extends StackState<Expression<?>, State> {

	public StateMultiplicativeExpressionOfAny20(
			QueryRules factory,
			Expression<?> node,
			State prev) {
		super(factory, node, prev);
	}

	/**
	 * Equal binds more loosely than multiplication, so it ends the multiplicative expression. The
	 * comparison, Is, Not, In, Tilda, Or, And, Plus, Minus, RPar and Comma handlers below take the
	 * same route.
	 */
	@Override
	public State visitEqual(Equal symbol)
			throws UnexpectedInputException {
		// Order matters here. The previous state must first absorb the node and return the state
		// that expects an operator, and only that returned state may receive the symbol.
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitLtEqual(symbol);
	}

	/**
	 * RPar also reduces: the node is completed as an additive expression before the parenthesis is
	 * replayed. A closing parenthesis therefore reaches the states below only after this node has
	 * been folded in.
	 */
	@Override
	public State visitRPar(RPar symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitMinus(symbol);
	}

	/**
	 * Comma is reduced the same way, and the returned state decides what the comma means.
	 */
	@Override
	public State visitComma(Comma symbol)
			throws UnexpectedInputException {
		return getPrev()
				.visitAdditiveExpressionOfAny(getNode())
				.visitComma(symbol);
	}

	/**
	 * This shifts rather than reduces: the new state keeps this one as its predecessor, so the
	 * node waits as the left operand.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar7(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl7(getFactory(), symbol, this);
	}

	/**
	 * The token annotated as "%" shifts the same way as Star and Sl.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol) {
		return new StateToken7(getFactory(), symbol, this);
	}

	/**
	 * Reports this frame's contents as a one-element list holding the node.
	 */
	public List<Object> stack() {
		return Arrays.asList(
				getNode());
	}
}
