/*
 * Models the point just after an expression and a token, where only operand starts and reduction
 * results are accepted. Shift methods wrap the incoming symbol in a new state whose prev is this
 * one. Goto methods take the unary expression, atomic expression or Object that a later state
 * produced when it reduced and returned here. Both kinds follow the same pattern and differ only
 * in which successor class they build.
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

public class StateToken$8 extends StackState<Token, StackState<Expression<?>, ? extends State>> {

	/**
	 * Each successor created here gets the same SelectRules through getFactory().
	 */
	public StateToken$8(final SelectRules factory, final Token node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
		return new StateUnaryExpressionOfAny143(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(final Minus symbol) {
		return new StateMinus36(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
		return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar55(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(final Identifier symbol) {
		return new StateIdentifier35(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count") final Token symbol) {
		return new StateToken$$33(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") final Token symbol) {
		return new StateToken$$$33(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") final Token symbol) {
		return new StateToken$$$$33(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") final Token symbol) {
		return new StateToken$$$$$33(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") final Token symbol) {
		// max, like count, sum, avg and min, is a keyword delivered as a plain Token, so the
		// @Named value is what binds it to this overload.
		return new StateToken$$$$$$33(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(final Object symbol) {
		// Object is the goto for literal reductions: a literal state converts its node through the
		// factory and passes the result to its prev's visitObject.
		return new StateObject33(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(final Double symbol) {
		return new StateDouble33(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(final Long symbol) {
		return new StateLong33(getFactory(), symbol, this);
	}

	@Override
	public State visitString(final String symbol) {
		return new StateString33(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(final True symbol) {
		return new StateTrue33(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(final False symbol) {
		return new StateFalse33(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// Reads the expression node from prev and then this token, in that order, matching the
		// stack from bottom to top.
		StackState<Expression<?>, ? extends State> state = (StackState<Expression<?>, ? extends State>) getPrev();
		return Arrays.asList(
			state.getNode(),
			getNode()
		);
	}

}
