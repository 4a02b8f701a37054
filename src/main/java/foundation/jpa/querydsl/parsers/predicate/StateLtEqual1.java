/*
 * Holds a LtEqual token on top of a state that carries an Expression, so the pair is a left
 * operand and a less-or-equal operator waiting for the operand on its right. Each visit method
 * receives the next symbol and builds a successor state from the shared factory, the symbol and
 * this state. That symbol may be a finished expression of any level, a Minus, an LPar, an
 * Identifier, a named Token or a literal. The chain of prev links therefore records everything
 * read so far. stack() returns the Expression below and the LtEqual, in that order.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLtEqual1 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {
	/**
	 * The constructor stores nothing beyond what it passes to StackState. The factory is then
	 * handed on unchanged to every successor through getFactory().
	 */
	public StateLtEqual1(QueryRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		// Because this is passed as prev, the new state sits directly above the LtEqual. The state
		// two levels down therefore still holds the left Expression.
		return new StateAdditiveExpressionOfAny15(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny9(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny11(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// A Minus here starts the right operand rather than subtracting, since only an operator,
		// with no operand yet, lies on top.
		return new StateMinus13(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny11(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// Example: reading LPar after an Expression and LtEqual gives StateLPar25, with this state
		// as its prev.
		return new StateLPar25(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier11(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$11(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$11(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$11(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$11(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$11(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject11(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble11(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong11(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString11(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue11(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse11(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> stack1 = getPrev();
		// Reads the Expression through getPrev() and the LtEqual through getNode(). The result is
		// a fixed-size two-element list.
		return Arrays.asList(stack1.getNode(), getNode());
	}
}
