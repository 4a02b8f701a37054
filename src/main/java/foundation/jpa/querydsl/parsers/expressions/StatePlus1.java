/*
 * Parser state reached after an expression followed by a Plus symbol: it keeps the Plus as its
 * node and the state holding the left expression as prev. Each visit method answers the next
 * operand symbol by building a new numbered state that shares the SelectRules factory and points
 * back to this one, which extends the stack. The widest operand accepted is a multiplicative
 * expression, so the right side is built from multiplicative, unary or atomic forms, literals,
 * identifiers, parentheses, a leading Minus or an aggregate keyword. stack() returns the two nodes
 * at the top.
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
 * The type parameters require a Plus node sitting directly on a state that holds an Expression.
 */
public class StatePlus1 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
    /**
     * The factory is handed on to every state this one creates, and prev holds the left operand of
     * the Plus.
     */
    public StatePlus1(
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
		// The target numbers differ from those used by the other Plus states, so the operand state
		// remembers which Plus context led to it.
		return new StateMultiplicativeExpressionOfAny17(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitUnaryExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateUnaryExpressionOfAny1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitMinus(
		final Minus symbol
	) {
		// A Minus directly after the Plus starts a negated operand, as in "a + -b".
		return new StateMinus1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitAtomicExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateAtomicExpressionOfAny1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLPar(
		final LPar symbol
	) {
		// An opening parenthesis starts a nested operand pushed above this state.
		return new StateLPar1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitIdentifier(
		final Identifier symbol
	) {
		return new StateIdentifier1(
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
		return new StateToken$$1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$(
		@Named("sum")
		final Token symbol
	) {
		return new StateToken$$$1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$(
		@Named("avg")
		final Token symbol
	) {
		return new StateToken$$$$1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$(
		@Named("min")
		final Token symbol
	) {
		return new StateToken$$$$$1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$$(
		@Named("max")
		final Token symbol
	) {
		return new StateToken$$$$$$1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitObject(
		final Object symbol
	) {
		// Literal values are dispatched by Java type: Object, Double, Long and String each reach a
		// separate state, and True and False have their own states too.
		return new StateObject1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitDouble(
		final Double symbol
	) {
		return new StateDouble1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLong(
		final Long symbol
	) {
		return new StateLong1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitString(
		final String symbol
	) {
		return new StateString1(
			getFactory(), symbol, this
		);
	}


	@Override
	public State visitTrue(
		final True symbol
	) {
		return new StateTrue1(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitFalse(
		final False symbol
	) {
		return new StateFalse1(
			getFactory(), symbol, this
		);
	}

    public List<Object> stack() {
        // The cast matches the type the constructor demanded for prev.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) this.getPrev();
        // Entries are ordered from bottom to top: for "a +", the list is the Expression for a
        // followed by the Plus node.
        return Arrays.asList(
            previous.getNode(),
            getNode()
        );
    }


}
