/*
 * Parser state entered after Not followed by '(': it reads the boolean expression inside the
 * parentheses. Unlike the list states, it has neither a ')' handler nor a comma-separated list, so
 * it only moves on by shifting a symbol or by taking a reduced expression. Accepted content covers
 * or-, and- and relational boolean levels, a further Not, a nested '(' and the full arithmetic
 * chain. Each leads to a successor state holding this one as predecessor. stack() returns the Not
 * and the '('.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateLPar2 extends StackState<LPar, StackState<Not, ? extends State>> {
    public StateLPar2(QueryFactory factory, LPar node, StackState<Not, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitLogicalOrBooleanExpression(BooleanExpression symbol) {
		// The or-level is the widest boolean form, so it is the expression that fills the whole
		// parenthesized group.
		return new StateLogicalOrBooleanExpression3(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndBooleanExpression(BooleanExpression symbol) {
		return new StateLogicalAndBooleanExpression2(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalBooleanExpression(BooleanExpression symbol) {
		return new StateRelationalBooleanExpression2(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		// A second Not nests inside the group and moves to StateNot2, so input such as "not (not
		// a)" keeps both Not symbols on the stack.
		return new StateNot2(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// A nested '(' opens StateLPar3, which is a separate class from this state, so nested
		// groups do not reuse this class.
		return new StateLPar3(getFactory(), symbol, this);
	}

	@Override
	public State visitExpression(Expression symbol) {
		// Arithmetic levels are accepted here as well, each with its own state, because the group
		// can also begin with a plain expression rather than a boolean one.
		return new StateExpression2(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpression(Expression symbol) {
		return new StateAdditiveExpression2(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpression(Expression symbol) {
		return new StateMultiplicativeExpression2(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpression(Expression symbol) {
		return new StateUnaryExpression2(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus2(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpression(Expression symbol) {
		return new StateAtomicExpression2(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject2(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble2(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong2(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString2(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier2(getFactory(), symbol, this);
	}

	/**
	 * Returns the Not from the predecessor followed by this '('. The cast is unchecked, so a
	 * predecessor that is not a StackState throws ClassCastException.
	 */
	public List<Object> stack() {
		StackState<Not, ? extends State> prevPrev = StackState.class.cast(getPrev());
		return Arrays.asList(prevPrev.getNode(), getNode());
	}
}
