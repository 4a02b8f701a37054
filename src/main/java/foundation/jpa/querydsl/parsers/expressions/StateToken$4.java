/*
 * Keeps the token just read on top of the expression state beneath it, and moves to a successor
 * state for whatever operand start comes next. Literals, identifiers, a minus, a left parenthesis
 * and the aggregate keyword tokens are shifted. The unary, atomic and Object results are goto
 * entries, filled in when reductions in later states call back into this one. Each shift builds
 * its successor with this instance as prev, so the stack grows by one link per symbol.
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
 * Parser state for an expression followed by the token %, with the same shape as the other
 * StateToken$ states but its own set of successor states; prev must hold an Expression node.
 */
public class StateToken$4 extends StackState<Token, StackState<Expression<?>, ? extends State>> {

	/**
	 * Stores the token as node; factory is handed on unchanged to each successor through
	 * getFactory().
	 */
	public StateToken$4(final SelectRules factory, final Token node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
		return new StateUnaryExpressionOfAny94(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(final Minus symbol) {
		// A minus at this point opens the operand rather than ending it, so it is shifted onto a
		// new state with this one below.
		return new StateMinus14(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
		return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar26(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(final Identifier symbol) {
		return new StateIdentifier13(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count") final Token symbol) {
		return new StateToken$$12(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") final Token symbol) {
		return new StateToken$$$12(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") final Token symbol) {
		return new StateToken$$$$12(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") final Token symbol) {
		return new StateToken$$$$$12(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") final Token symbol) {
		return new StateToken$$$$$$12(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(final Object symbol) {
		// Receives the Object that a literal reduction produces, in the way StateTrue1 converts
		// its node and calls visitObject on its prev.
		return new StateObject12(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(final Double symbol) {
		return new StateDouble12(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(final Long symbol) {
		return new StateLong12(getFactory(), symbol, this);
	}

	@Override
	public State visitString(final String symbol) {
		return new StateString12(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(final True symbol) {
		return new StateTrue12(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(final False symbol) {
		return new StateFalse12(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// Yields two entries, the expression from prev and then this token; the cast holds because
		// the constructor typed prev as an expression state.
		StackState<Expression<?>, ? extends State> state = (StackState<Expression<?>, ? extends State>) getPrev();
		return Arrays.asList(
			state.getNode(),
			getNode()
		);
	}

}
