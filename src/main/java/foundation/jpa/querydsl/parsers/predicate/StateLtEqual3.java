/*
 * Keeps a LtEqual token above a state holding an Expression, so the stack ends with an operand and
 * a less-or-equal operator whose right side is not read yet. Each visit method takes the next
 * symbol and pushes exactly one new state built from getFactory(), the symbol and this. That
 * symbol may be an expression at any of four levels, a Minus, an LPar, an Identifier, one of the
 * Tokens named count, sum, avg, min or max, or a literal. Successors reach back to the operator
 * and operand through prev. stack() lists both held symbols.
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

public class StateLtEqual3 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {
	/**
	 * No state is kept besides what StackState stores, so an instance holds only the factory, the
	 * LtEqual node and its prev.
	 */
	public StateLtEqual3(QueryRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		// The returned state becomes the new top. This state stays unchanged beneath it.
		return new StateAdditiveExpressionOfAny52(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny50(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny60(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// Example: a Minus read right after the LtEqual moves to StateMinus70, so the right
		// operand begins with a unary minus.
		return new StateMinus70(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny60(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// An LPar opens a nested expression inside the right operand. StateLPar91 keeps this state
		// as its prev.
		return new StateLPar91(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier62(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$60(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$60(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$60(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$60(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$60(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject60(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble60(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong60(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString60(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue60(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse60(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> stack1 = getPrev();
		// The first entry comes from getPrev().getNode() and the second from getNode(), giving the
		// operand and then the operator, bottom to top.
		return Arrays.asList(stack1.getNode(), getNode());
	}
}
