/*
 * Holds a LtEqual token on top of a state whose node is an Expression, so it marks the point where
 * a less-or-equal comparison has its left operand and needs the right one. Every visit method
 * turns the next symbol into a new successor state linked to this one through prev, using the
 * factory this state carries. That symbol may be an expression at the additive, multiplicative,
 * unary or atomic level, a Minus, an LPar, an Identifier, a named Token, or an Object, Double,
 * Long, String, True or False value. stack() returns the Expression and the LtEqual.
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

public class StateLtEqual4 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {
	/**
	 * The type parameters bind the node to LtEqual and prev to a state carrying an Expression. A
	 * wrongly typed chain is rejected when the code is compiled.
	 */
	public StateLtEqual4(QueryRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		// Successor numbering here differs from the other LtEqual states only in the classes
		// chosen. The symbol handled is the same.
		return new StateAdditiveExpressionOfAny87(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny89(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny109(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus135(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny109(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar171(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		// Example: an Identifier read here yields StateIdentifier113. From that state, prev leads
		// back to this LtEqual and its Expression.
		return new StateIdentifier113(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("count") Token symbol) {
		// This method accepts only the Token bound to the name "count" through @Named. The next
		// four methods bind "sum", "avg", "min" and "max".
		return new StateToken$109(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$109(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$109(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$109(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$109(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject109(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble109(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong109(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString109(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue109(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse109(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> stack1 = getPrev();
		// Two entries, bottom to top: the Expression from prev, then this LtEqual. Arrays.asList
		// gives a fixed-size view, so structural changes throw UnsupportedOperationException.
		return Arrays.asList(stack1.getNode(), getNode());
	}
}
