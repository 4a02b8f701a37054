/*
 * Stands for an Expression followed by a Lt token, which waits for the operand on its right. It
 * accepts the same symbols as StateLt5: additive, multiplicative, unary and atomic expressions,
 * Minus, LPar, Identifier, the five named Tokens and the Object, Double, Long, String, True and
 * False literals. For each one it moves to a different successor class. Every successor is built
 * with the shared factory and with this state as prev, so the chain grows by exactly one link for
 * each symbol taken. stack() exposes the two nodes held.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLt6 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {
	/**
	 * The node is the Lt just read. prev must hold an Expression, which the type parameter checks
	 * when the code is compiled.
	 */
	public StateLt6(QueryRules factory, Lt node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		// The successor is chosen only by the type of symbol. For example, a finished additive
		// expression here always leads to StateAdditiveExpressionOfAny153, never to the class
		// StateLt5 picks.
		return new StateAdditiveExpressionOfAny153(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny167(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny205(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus246(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny205(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar295(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier214(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$205(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$205(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$205(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$205(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$205(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject205(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble205(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong205(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString205(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue205(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse205(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> stack1 = getPrev();
		// Returns two entries, the Expression from prev and then this Lt. The order matches their
		// order on the stack.
		return Arrays.asList(stack1.getNode(), getNode());
	}
}
