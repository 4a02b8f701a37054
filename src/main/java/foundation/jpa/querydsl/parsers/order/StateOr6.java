/*
 * Parser state for an expression followed by an Or, awaiting the right operand, with the same
 * stack shape and symbol set as StateOr4 and StateOr5 but its own numbered successors, so it sits
 * in yet another branch of the automaton. Terminals and literals are shifted into new states
 * linked back to this one, while expression values arrive here as gotos after a state above has
 * reduced them. Changing a successor class number here affects only this branch.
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
 * The bounds guarantee an Or node directly above a state holding an Expression, which stack()
 * reads through getPrev().
 */
public class StateOr6 extends StackState<Or, StackState<Expression<?>, ? extends State>> {

	/**
	 * The rules object is stored as the factory and reused by every successor created here,
	 * keeping one instance for the parse.
	 */
	public StateOr6(OrderRules rules, Or symbol, StackState<Expression<?>, ? extends State> state) {
		super(rules, symbol, state);
	}

	/**
	 * Goto for a logical-and expression produced by a reduction above; it stands as the right
	 * operand of the Or.
	 */
	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny107(getFactory(), symbol, this);
	}

	/**
	 * A Not can start the operand.
	 */
	@Override
	public State visitNot(Not symbol) {
		return new StateNot68(getFactory(), symbol, this);
	}

	/**
	 * Every expression-level goto has a distinct successor, so the state holding an operand
	 * records the level at which it was reduced.
	 */
	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny67(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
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
		return new StateMinus154(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
	}

	/**
	 * An opening parenthesis starts a nested operand expression.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar191(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier133(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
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

	/**
	 * Literal and object values are shifted as leaves, each into a successor of its own type.
	 */
	@Override
	public State visitObject(Object symbol) {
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
	 * Values from bottom to top: the left expression followed by the Or symbol.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> r = getPrev();
		return Arrays.asList(r.getNode(), getNode());
	}
	
}
