/*
 * Parser state reached after an expression followed by a minus token; it holds the Minus node and
 * links back to the state that holds the left operand. Each visit method shifts: it builds the
 * next state with this one as its predecessor, so the chain of prev links forms the parse stack.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateMinus35 extends StackState<Minus, StackState<Expression, ? extends State>> {

	public StateMinus35 (final GroupFactory factory, final Minus node, final StackState<Expression, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitMultiplicativeExpression (final Expression symbol) {
		return new StateMultiplicativeExpression29(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpression (final Expression symbol) {
		return new StateUnaryExpression16(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus (final Minus symbol) {
		return new StateMinus18(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpression (final Expression symbol) {
		return new StateAtomicExpression16(getFactory(), symbol, this);
	}

	@Override
	public State visitObject (final Object symbol) {
		return new StateObject16(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar (final LPar symbol) {
		return new StateLPar20(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble (final Double symbol) {
		return new StateDouble16(getFactory(), symbol, this);
	}

	@Override
	public State visitLong (final Long symbol) {
		return new StateLong16(getFactory(), symbol, this);
	}

	@Override
	public State visitString (final String symbol) {
		return new StateString16(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier (final Identifier symbol) {
		return new StateIdentifier17(getFactory(), symbol, this);
	}

	/**
	 * Lists the two nodes this state covers, left operand first, reading the operand from the
	 * predecessor; the type of prev guarantees that predecessor is an Expression state.
	 */
	public List<Object> stack () {
		final var operandState = getPrev();
		return Arrays.asList(
			operandState.getNode(),
			getNode()
		);
	}

}
