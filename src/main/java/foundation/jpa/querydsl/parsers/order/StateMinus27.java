/*
 * Parser state reached after a Minus is shifted on top of an expression, so the Minus joins that
 * left expression to an operand still to be read. Each visit method shifts the incoming symbol by
 * building a new state whose previous link is this object, so the parse stack grows as a linked
 * chain sharing one OrderRules factory. Literals, identifiers, parentheses and the tokens named
 * count, sum, avg, min and max go to the same successor classes that StateMinus5 picks.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * The previous state is typed as a stack state holding an Expression, which is what lets stack()
 * read the left operand's node without a cast.
 */
public class StateMinus27 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
	public StateMinus27(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny59(getFactory(), symbol, this);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus5(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
	}
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar5(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
	}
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
	 * Returns the two stacked nodes in push order, the left expression and then this Minus.
	 */
	public List<Object> stack() {
		// For input like a - b, when this state is on top, the list is [a, -].
		StackState<Expression<?>, ? extends State> previous = getPrev();
		return Arrays.asList(
			previous.getNode(),
			getNode()
		);
	}
}
