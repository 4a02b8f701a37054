/*
 * Parser state after a minus token that does not follow an operand, sitting on any state. Each
 * visit method shifts to a new state that takes this one as predecessor. Unlike the state after a
 * binary minus, it accepts no multiplicative expression, so only a unary or simpler operand can
 * complete it.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateMinus4 extends StackState<Minus, State> {

	public StateMinus4 (final GroupFactory factory, final Minus node, final State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpression (final Expression symbol) {
		return new StateUnaryExpression10(getFactory(), symbol, this);
	}

	/**
	 * A second minus nests another state of this class, so input such as '- - 5' stacks two of
	 * them, one per minus.
	 */
	@Override
	public State visitMinus (final Minus symbol) {
		return new StateMinus4(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpression (final Expression symbol) {
		return new StateAtomicExpression3(getFactory(), symbol, this);
	}

	@Override
	public State visitObject (final Object symbol) {
		return new StateObject3(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar (final LPar symbol) {
		return new StateLPar3(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble (final Double symbol) {
		return new StateDouble3(getFactory(), symbol, this);
	}

	@Override
	public State visitLong (final Long symbol) {
		return new StateLong3(getFactory(), symbol, this);
	}

	@Override
	public State visitString (final String symbol) {
		return new StateString3(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier (final Identifier symbol) {
		return new StateIdentifier3(getFactory(), symbol, this);
	}

	/**
	 * Only the Minus itself belongs to this state.
	 */
	public List<Object> stack () {
		return Arrays.asList(
			getNode()
		);
	}

}
