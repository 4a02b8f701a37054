/*
 * Parser state for a Minus used as a prefix sign, whose previous state can be any State. Only a
 * unary expression or a symbol that starts one is accepted, with no multiplicative branch, and
 * each is shifted by building a new state that links back to this one and reuses the same
 * OrderRules factory.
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
 * Because the previous state is a plain State, nothing below this Minus is assumed to hold an
 * expression.
 */
public class StateMinus40 extends StackState<Minus, State> {
	public StateMinus40(OrderRules factory, Minus node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny87(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		// Another Minus returns a new StateMinus40, so a run of signs builds a chain of this
		// class, one object per sign.
		return new StateMinus40(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		// Atomic operands, literals and named tokens map to the "37" classes, parentheses to
		// StateLPar59 and identifiers to StateIdentifier38.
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
	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$37(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol) {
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
	/**
	 * The list has a single entry, this Minus, whatever sits below it.
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
