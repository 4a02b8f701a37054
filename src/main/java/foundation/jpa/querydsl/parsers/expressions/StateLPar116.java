/*
 * Tracks the parse position just after an opening parenthesis that follows a Token. Each visit
 * method pushes a new state with the received symbol as its node and this object as its
 * predecessor, so the prev links form the parse stack. All successors share the same SelectRules
 * factory. The transitions match StateLPar11 except the target for a complete expression, so the
 * parse continues from a different state once the inner expression is done.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLPar116 extends StackState<LPar, StackState<Token, ? extends State>> {
	/**
	 * The predecessor must be the state holding the Token read just before this parenthesis,
	 * because stack() casts it back to read that node.
	 */
	public StateLPar116(SelectRules factory, LPar node, StackState<Token, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * StateExpressionOfAny54 is the only target that differs from StateLPar11 and StateLPar117.
	 * Those classes take the same kind of predecessor.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny54(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(Case symbol) {
		return new StateCase3(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
	}

	/**
	 * A Not inside the parentheses starts a negation state. That state keeps this parenthesis
	 * below it on the stack.
	 */
	@Override
	public State visitNot(Not symbol) {
		return new StateNot4(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
	}

	/**
	 * A Minus directly after the parenthesis has no left operand, so it begins a unary expression
	 * rather than a subtraction.
	 */
	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus5(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
	}

	/**
	 * A nested parenthesis pushes another LPar state on top of this one. The inner pair is then
	 * parsed as a separate sub-expression.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar5(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count") Token symbol) {
		// Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
		return new StateToken$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") Token symbol) {
		return new StateToken$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$4(getFactory(), symbol, this);
	}

	/**
	 * Literal values of type Object, Double, Long or String each become the node of a new state.
	 * Later steps can read the value back from there.
	 */
	@Override
	public State visitObject(Object symbol) {
		return new StateObject4(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble4(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong4(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString4(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue4(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse4(getFactory(), symbol, this);
	}

	/**
	 * Returns a fixed-size list with exactly two entries, the Token below and this parenthesis, in
	 * stack order from bottom to top.
	 */
	public List<Object> stack() {
		final StackState<Token, ? extends State> previous = (StackState) getPrev();
		return Arrays.asList(new Object[]{previous.getNode(), getNode()});
	}
}
