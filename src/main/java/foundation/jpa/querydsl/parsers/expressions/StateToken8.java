/*
 * A parser state entered once a Token has been pushed on top of a state that holds a querydsl
 * Expression. Each visit method shifts the incoming symbol by creating the matching successor
 * state with this object as its predecessor, so states form a linked stack from newest to oldest.
 * stack() reads the top two entries of that chain, the expression first and the token second.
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
 * The type parameters fix this node as a Token and require the predecessor to hold an Expression,
 * which stack() relies on when it reads the node below.
 */
public class StateToken8 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
	/**
	 * Factory, node and predecessor go straight to StackState; keeping prev is what links this
	 * state into the chain.
	 */
	public StateToken8(SelectRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		// A unary expression moves to state 143, and passing this as prev keeps the token and the
		// expression below it reachable from the new state.
		return new StateUnaryExpressionOfAny143(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		// A leading minus, an opening parenthesis and an identifier each shift to their own
		// numbered successor in the same way.
		return new StateMinus36(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
	}
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar55(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier34(getFactory(), symbol, this);
	}
	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(@Named("count")Token symbol) {
		return new StateToken$$33(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$(@Named("sum")Token symbol) {
		return new StateToken$$$33(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$(@Named("avg")Token symbol) {
		return new StateToken$$$$33(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$(@Named("min")Token symbol) {
		return new StateToken$$$$$33(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$(@Named("max")Token symbol) {
		return new StateToken$$$$$$33(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol) {
		// The literal kinds Object, Double, Long, String, True and False each lead to a separate
		// state, all numbered 33 here.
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
	 * Arrays.asList gives a fixed-size list with the expression node at index 0 and this token at
	 * index 1.
	 */
	public List<Object> stack() {
		// The predecessor is read as the Expression-holding state so that its node can be placed
		// first.
		StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) (getPrev());
		
		// Only two entries go into the returned list.
		return Arrays.asList(
				previous.getNode(),
		        getNode());
	}
}
