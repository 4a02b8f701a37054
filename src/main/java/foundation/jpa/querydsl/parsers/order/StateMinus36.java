/*
 * Parser state for a prefix Minus that can sit on any previous state and waits for its operand. It
 * accepts a unary expression or a symbol that begins one, with no multiplicative branch, and each
 * visit method shifts that symbol into a new state that keeps this object as its previous link.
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
 * The previous state is typed only as State, so no node below this Minus is read.
 */
public class StateMinus36 extends StackState<Minus, State> {
	public StateMinus36(OrderRules factory, Minus node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny85(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		// Consecutive signs loop on this class; for - - - x three StateMinus36 objects are
		// chained.
		return new StateMinus36(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		// The other successors, from atomic expressions to literals, are the "33"-numbered
		// classes, except LPar55 and Identifier34.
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
	 * For -x, before x arrives, this list is [-] alone.
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
