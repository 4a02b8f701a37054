/*
 * Represents an Expression followed by a LtEqual token, waiting for the right side of the
 * comparison. Its visit methods cover the same symbols as StateLtEqual1: expressions at the
 * additive, multiplicative, unary and atomic levels, Minus, LPar, Identifier, the five named
 * Tokens and six literal types. Only the successor classes they create differ. Each successor
 * receives the same factory and this state as prev, so the parse stack is a linked chain of
 * states, not a separate collection. stack() gives the two nodes currently held.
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

public class StateLtEqual2 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {
	/**
	 * prev's node must be an Expression. This invariant is what lets stack() list it as the left
	 * operand.
	 */
	public StateLtEqual2(QueryRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		// A finished additive expression leads to StateAdditiveExpressionOfAny34. The LtEqual and
		// its left Expression stay reachable from that successor through prev.
		return new StateAdditiveExpressionOfAny34(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny30(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny36(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus39(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny36(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar58(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		// Example: an Identifier read in this state leads to StateIdentifier37, which is linked
		// back to this state.
		return new StateIdentifier37(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$36(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$36(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$36(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$36(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$36(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		// Any value that arrives as a plain Object is wrapped in StateObject36. Double, Long and
		// String have their own methods below.
		return new StateObject36(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble36(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong36(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString36(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue36(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse36(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> stack1 = getPrev();
		// Returns the Expression from the state below, then this LtEqual. The list is fixed-size
		// and cannot be extended.
		return Arrays.asList(stack1.getNode(), getNode());
	}
}
