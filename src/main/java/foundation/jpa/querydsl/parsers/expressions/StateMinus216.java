/*
 * Handles a Minus token placed on top of a state whose node is an Expression. Each visit method
 * answers one possible next symbol by building a successor state, sharing the factory and linking
 * back to this state. A multiplicative expression is accepted here, alongside the unary, atomic,
 * parenthesis, identifier, aggregate and literal symbols. stack() reaches one state down to return
 * the left expression together with the minus.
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
 * Generic bound: the predecessor must be a StackState carrying an Expression node, which stack()
 * reads back.
 */
public class StateMinus216 extends StackState<Minus, StackState<Expression<?>, ? extends foundation.jpa.querydsl.parsers.expressions.State>> {
	/**
	 * Only StackState instances with an Expression node are accepted as prev, so the cast in
	 * stack() agrees with the constructor.
	 */
	public StateMinus216(SelectRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		// The multiplicative-expression successor is StateMultiplicativeExpressionOfAny176, built
		// with this minus state below it.
		return new foundation.jpa.querydsl.parsers.expressions.StateMultiplicativeExpressionOfAny176(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateUnaryExpressionOfAny128(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// Another Minus moves to StateMinus154, leaving this state as its predecessor, so the
		// expression is then two links down.
		return new foundation.jpa.querydsl.parsers.expressions.StateMinus154(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateAtomicExpressionOfAny128(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// A parenthesis leads to StateLPar191; whatever it produces later is chained above this
		// minus.
		return new foundation.jpa.querydsl.parsers.expressions.StateLPar191(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateIdentifier134(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count")Token symbol) {
		return new StateToken$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum")Token symbol) {
		return new StateToken$$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg")Token symbol) {
		return new StateToken$$$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min")Token symbol) {
		return new StateToken$$$$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max")Token symbol) {
		return new StateToken$$$$$$128(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		// The literal successors (Object, Double, Long, String, True, False) all carry the 128
		// suffix used by the atomic and aggregate targets here.
		return new foundation.jpa.querydsl.parsers.expressions.StateObject128(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateDouble128(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLong128(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateString128(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateTrue128(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateFalse128(getFactory(), symbol, this);
	}

	/**
	 * The previous node is fetched first because the returned list puts it ahead of this state's
	 * node.
	 */
	public List<Object> stack() {
		// Unchecked cast of the predecessor; it is valid only because the constructor accepts
		// nothing else as prev.
		StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();

		// For x - the list is [expression x, minus], fixed at two entries.
		return Arrays.asList(new Object[]{previous.getNode(), getNode()});
	}
}
