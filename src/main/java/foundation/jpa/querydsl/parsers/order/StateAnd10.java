/*
 * Parser state after a left expression and an And token, offering the same shifts and goto entries
 * as StateAnd1 but leading into a different family of successor states. Every method pushes a new
 * state with this frame as prev; none reduces here. Its additive-expression successor,
 * StateAdditiveExpressionOfAny95, reduces on Else and When as well as Or and And, so the right
 * operand built from here may be followed by those keywords. The stack view lists the left operand
 * and the And token.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateAnd10 extends StackState<And, StackState<Expression<?>, ? extends State>> {
	public StateAnd10(OrderRules factory, And node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		// StateAdditiveExpressionOfAny95, pushed from this frame, sends its is1 result back here,
		// so the relational expression lands in StateRelationalExpressionOfAny113 before the
		// waiting lookahead is replayed.
		return new StateRelationalExpressionOfAny113(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		// The additive expression is pushed as-is; whether it becomes a comparison's left operand
		// or reduces alone is decided in StateAdditiveExpressionOfAny95 by the next symbol.
		return new StateAdditiveExpressionOfAny95(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny105(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny128(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// Minus cannot be subtraction here, since no operand of its level precedes it after And.
		return new StateMinus154(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// A parenthesis opens a nested expression whose result, once closed, comes back through
		// one of the goto methods above.
		return new StateLPar191(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier133(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		// Each of the five Token methods is told apart only by its @Named value and pushes its own
		// numbered state.
		return new StateToken$$$$$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		// Literal values each push a leaf state; after reducing, the value returns here through
		// visitAtomicExpressionOfAny.
		return new StateObject128(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble128(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong128(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString128(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue128(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse128(getFactory(), symbol, this);
	}

	/**
	 * Stack view is left operand, then And.
	 */
	@Override
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> p1 = getPrev();
		return Arrays.asList(p1.getNode(), getNode());
	}
}
