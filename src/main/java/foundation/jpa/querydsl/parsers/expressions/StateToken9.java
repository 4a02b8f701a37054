/*
 * A parser state entered once a Token has been pushed on top of a state that holds a querydsl
 * Expression. Each visit method shifts the incoming symbol by creating the matching successor
 * state with this object as its predecessor, building a linked stack from newest to oldest.
 * stack() reports the top two entries, the expression first and then the token.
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
 * The generic bounds fix this node as a Token and require the predecessor to hold an Expression,
 * which stack() depends on.
 */
public class StateToken9 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
	/**
	 * Factory, node and predecessor are passed unchanged to StackState; prev is what links this
	 * state into the chain.
	 */
	public StateToken9(SelectRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		// A unary expression moves to state 155, with this as prev so the token and the expression
		// below stay reachable.
		return new StateUnaryExpressionOfAny155(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		// A minus, an opening parenthesis and an identifier each shift to their own numbered
		// successor in the same way.
		return new StateMinus40(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
	}
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar59(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier38(getFactory(), symbol, this);
	}
	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(@Named("count")Token symbol) {
		return new StateToken$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$(@Named("sum")Token symbol) {
		return new StateToken$$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$(@Named("avg")Token symbol) {
		return new StateToken$$$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$(@Named("min")Token symbol) {
		return new StateToken$$$$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$(@Named("max")Token symbol) {
		return new StateToken$$$$$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol) {
		// The literal kinds Object, Double, Long, String, True and False each map to a separate
		// state, all numbered 37 here.
		return new StateObject37(getFactory(), symbol, this);
	}
	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble37(getFactory(), symbol, this);
	}
	@Override
	public State visitLong(Long symbol) {
		return new StateLong37(getFactory(), symbol, this);
	}
	@Override
	public State visitString(String symbol) {
		return new StateString37(getFactory(), symbol, this);
	}
	@Override
	public State visitTrue(True symbol) {
		return new StateTrue37(getFactory(), symbol, this);
	}
	@Override
	public State visitFalse(False symbol) {
		return new StateFalse37(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// The predecessor is read as the Expression-holding state so that its node can be returned
		// first.
		StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) (getPrev());
		
		// The fixed-size list holds the expression node at index 0 and this token at index 1.
		return Arrays.asList(
				previous.getNode(),
		        getNode());
	}
}
