/*
 * A parser step for a Minus token whose predecessor may be any State: it holds the minus node and
 * picks the next state from the type of the symbol that follows. Each visit method builds one
 * successor with the shared SelectRules factory and this object as its predecessor, and returns
 * it. The caller keeps the returned object as the new top of a chain of linked states. stack()
 * reads only this state's own node, never the predecessor's.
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
 * The predecessor is typed as plain State, so nothing here may assume an expression sits below the
 * minus; the minus states that do assume one use a narrower type.
 */
public class StateMinus158 extends StackState<Minus, foundation.jpa.querydsl.parsers.expressions.State> {
	/**
	 * Factory, node and predecessor go to StackState; every successor built below receives the
	 * same factory through getFactory().
	 */
	public StateMinus158(SelectRules factory, Minus node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		// A unary expression goes to the 185 state, while the atomic, literal and
		// aggregate-keyword targets in this class all use the 132 suffix.
		return new foundation.jpa.querydsl.parsers.expressions.StateUnaryExpressionOfAny185(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateMinus158(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		// StateMinus219 uses this same atomic target after an expression and minus, so edits to
		// either class's routing should be checked against the other.
		return new foundation.jpa.querydsl.parsers.expressions.StateAtomicExpressionOfAny132(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLPar195(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateIdentifier138(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count")Token symbol) {
		// Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
		return new StateToken$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum")Token symbol) {
		return new StateToken$$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg")Token symbol) {
		return new StateToken$$$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min")Token symbol) {
		return new StateToken$$$$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max")Token symbol) {
		return new StateToken$$$$$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		// Object, Double, Long, String, True and False are each routed to their own literal state,
		// so adding a literal type means adding a visit method here.
		return new foundation.jpa.querydsl.parsers.expressions.StateObject132(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateDouble132(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLong132(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateString132(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateTrue132(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateFalse132(getFactory(), symbol, this);
	}

	/**
	 * Arrays.asList over a new array gives a fixed-size list, so callers can replace entries but
	 * cannot add or remove them.
	 */
	public List<Object> stack() {
		// The returned list holds just the one node.

		return Arrays.asList(new Object[]{getNode()});
	}
}
