/*
 * Parser state for a Plus that follows an expression, with the Plus as node and the expression's
 * state as prev. Every visit method responds to one kind of next operand symbol by constructing a
 * new numbered state that shares the SelectRules factory and links back to this one, so the states
 * form a stack. Operands range from multiplicative expressions down through unary and atomic forms
 * to literals, identifiers, parentheses, a leading Minus and aggregate keywords. stack() returns
 * the two top nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix a Plus node directly above a state holding an Expression.
 */
public class StatePlus2 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
    /**
     * Successor states all receive this factory, and prev is the state for the Plus's left
     * operand.
     */
    public StatePlus2(
        SelectRules factory,
        Plus node,
        StackState<Expression<?>, ? extends State> prev
    ) {
        super(factory, node, prev);
    }



	@Override
	public State visitMultiplicativeExpressionOfAny(
		final Expression<?> symbol
	) {
		// The target numbers differ from the other Plus states' targets, so the successor state
		// records that it was reached through this Plus.
		return new StateMultiplicativeExpressionOfAny38(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitUnaryExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateUnaryExpressionOfAny2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitMinus(
		final Minus symbol
	) {
		// A Minus immediately after the Plus starts a negated operand, for instance "u + -v".
		return new StateMinus2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitAtomicExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateAtomicExpressionOfAny2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLPar(
		final LPar symbol
	) {
		// An opening parenthesis begins a nested operand pushed above this state.
		return new StateLPar2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitIdentifier(
		final Identifier symbol
	) {
		return new StateIdentifier2(
			getFactory(), symbol, this
		);
	}

	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(
		@Named("count")
		final Token symbol
	) {
		return new StateToken$$2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$(
		@Named("sum")
		final Token symbol
	) {
		return new StateToken$$$2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$(
		@Named("avg")
		final Token symbol
	) {
		return new StateToken$$$$2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$(
		@Named("min")
		final Token symbol
	) {
		return new StateToken$$$$$2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$$(
		@Named("max")
		final Token symbol
	) {
		return new StateToken$$$$$$2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitObject(
		final Object symbol
	) {
		// Literal values reach states picked by Java type, one each for Object, Double, Long and
		// String, while True and False are handled separately.
		return new StateObject2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitDouble(
		final Double symbol
	) {
		return new StateDouble2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLong(
		final Long symbol
	) {
		return new StateLong2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitString(
		final String symbol
	) {
		return new StateString2(
			getFactory(), symbol, this
		);
	}


	@Override
	public State visitTrue(
		final True symbol
	) {
		return new StateTrue2(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitFalse(
		final False symbol
	) {
		return new StateFalse2(
			getFactory(), symbol, this
		);
	}

    public List<Object> stack() {
        // The cast matches the expression-state type the constructor required for prev.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) this.getPrev();
        // The list runs bottom to top: for "u +", it is the Expression for u followed by the Plus
        // node.
        return Arrays.asList(
            previous.getNode(),
            getNode()
        );
    }


}
