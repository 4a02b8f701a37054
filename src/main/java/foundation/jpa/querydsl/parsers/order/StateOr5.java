/*
 * Parser state for an expression followed by an Or, with the same stack shape and accepted symbols
 * as StateOr4, but every successor is a distinct numbered class. The two states therefore lead
 * into separate branches of the automaton, and an edit to one does not carry over to the other.
 * Each visit shifts its value into a new state linked back to this one, and the expression visits
 * serve as gotos after a reduction above.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Stack shape: an Or node on top of a state whose node is the left Expression, reachable through
 * getPrev() without casting.
 */
public class StateOr5 extends StackState<Or, StackState<Expression<?>, ? extends State>> {

	/**
	 * The rules object is kept as the factory and passed unchanged to each successor, so the whole
	 * parse shares one instance.
	 */
	public StateOr5(OrderRules rules, Or symbol, StackState<Expression<?>, ? extends State> state) {
		super(rules, symbol, state);
	}

	/**
	 * Goto for a logical-and expression reduced above this state; it becomes the operand on the
	 * right of the Or.
	 */
	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny64(getFactory(), symbol, this);
	}

	/**
	 * A Not may open the right operand.
	 */
	@Override
	public State visitNot(Not symbol) {
		return new StateNot20(getFactory(), symbol, this);
	}

	/**
	 * Relational, additive, multiplicative, unary and atomic gotos each lead to a separate
	 * successor class, so the level at which an operand arrives is remembered by which state holds
	 * it.
	 */
	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny18(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny25(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny33(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus36(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
	}

	/**
	 * An opening parenthesis begins a nested expression as the operand.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar55(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier34(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$33(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$33(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$33(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$33(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$33(getFactory(), symbol, this);
	}

	/**
	 * Literals and plain objects are shifted as leaf values, each into a successor of matching
	 * type.
	 */
	@Override
	public State visitObject(Object symbol) {
		return new StateObject33(getFactory(), symbol, this);
	}
	
	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble33(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong33(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString33(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue33(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse33(getFactory(), symbol, this);
	}

	/**
	 * Bottom-to-top stack values: the left expression, then the Or symbol.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> r = getPrev();
		return Arrays.asList(r.getNode(), getNode());
	}
	
}
