/*
 * Holds a Star pushed directly above an Expression-holding state and decides which state comes
 * next for each incoming symbol. Every handler creates a successor that wraps the symbol, reuses
 * this state's factory and keeps this state as its predecessor. The result is a linked stack of
 * states. stack() exposes the two symbols this state covers, reading the lower one through the
 * predecessor link.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bound on the predecessor requires an Expression node, which stack() relies on when
 * it casts.
 */
public class StateStar2 extends StackState<Star, StackState<Expression<?>, ? extends State>> {

	/**
	 * The factory must be the same OrderRules instance used by the predecessor, since it is
	 * forwarded to every state this one creates.
	 */
	public StateStar2(OrderRules factory, Star node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		// Returning the successor rather than mutating this state leaves this state unchanged, so
		// the predecessor chain stays intact.
		return new StateUnaryExpressionOfAny46(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus2(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar2(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(
			@Named("count") Token symbol) {
		// This parameter is annotated @Named("count"). The following four handlers use the same
		// pattern with "sum", "avg", "min" and "max".
		return new StateToken$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(
			@Named("sum") Token symbol) {
		return new StateToken$$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(
			@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(
			@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(
			@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$2(getFactory(), symbol, this);
	}

	/**
	 * Literal values are split by Java type, and True and False get separate handlers.
	 */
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
	public State visitTrue(True symbol) {
		return new StateTrue2(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse2(getFactory(), symbol, this);
	}

	/**
	 * Returns the stacked symbols in push order, the expression first and then the Star.
	 */
	public List<Object> stack() {
		// The cast narrows getPrev() to the Expression-holding type supplied at construction.
		StackState<Expression<?>, ? extends State> stack1 = (StackState<Expression<?>, ? extends State>) getPrev();
		return Arrays.asList(stack1.getNode(), getNode());
	}

}
