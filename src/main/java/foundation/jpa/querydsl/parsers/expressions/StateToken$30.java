/*
 * Parser state for an expression followed by a token, holding the token as its node and the
 * expression's state as prev. Each override either shifts a symbol that can open the next operand
 * into a new successor state linked back here, or takes a unary, atomic or Object result that a
 * reduction hands back to this state. Symbols it can shift include a minus, a left parenthesis, an
 * identifier, a keyword token and literals. Symbols without an override fall to the inherited
 * behaviour.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic arguments record the stack shape: a Token on top of a state whose node is an
 * Expression, and stack() relies on this when it casts prev.
 */
public class StateToken$30 extends StackState<Token, StackState<Expression<?>, ? extends State>> {

	public StateToken$30(final SelectRules factory, final Token node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
		return new StateUnaryExpressionOfAny249(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(final Minus symbol) {
		return new StateMinus247(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
		return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar296(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(final Identifier symbol) {
		return new StateIdentifier216(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count") final Token symbol) {
		return new StateToken$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") final Token symbol) {
		return new StateToken$$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") final Token symbol) {
		return new StateToken$$$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") final Token symbol) {
		return new StateToken$$$$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") final Token symbol) {
		return new StateToken$$$$$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(final Object symbol) {
		return new StateObject206(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(final Double symbol) {
		return new StateDouble206(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(final Long symbol) {
		return new StateLong206(getFactory(), symbol, this);
	}

	@Override
	public State visitString(final String symbol) {
		return new StateString206(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(final True symbol) {
		return new StateTrue206(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(final False symbol) {
		return new StateFalse206(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// The constructor only accepts an expression state as prev, so this cast matches what was
		// stored; with an expression x followed by the token, the list is [x, token], bottom
		// first.
		StackState<Expression<?>, ? extends State> state = (StackState<Expression<?>, ? extends State>) getPrev();
		return Arrays.asList(
			state.getNode(),
			getNode()
		);
	}

}
