/*
 * Parser state holding a Plus symbol whose prev state carries the left-hand expression. Each visit
 * method handles one possible next operand symbol by creating a new numbered state with the shared
 * SelectRules factory and this state as prev, so states link back into a stack. Accepted operands
 * are limited to multiplicative-level forms and narrower: multiplicative, unary and atomic
 * expressions, literals, identifiers, parentheses, a leading Minus and aggregate keywords. stack()
 * reports the two nodes on top.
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
 * The type arguments pin the stack top to a Plus node directly above a state holding an
 * Expression.
 */
public class StatePlus12 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
    /**
     * Every state created here receives this same factory, and prev is the state for the Plus's
     * left operand.
     */
    public StatePlus12(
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
		// Each target state number here is unique to this Plus state among the Plus states shown,
		// so the successor encodes which context led to it.
		return new StateMultiplicativeExpressionOfAny116(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitUnaryExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateUnaryExpressionOfAny33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitMinus(
		final Minus symbol
	) {
		// A Minus directly following the Plus opens a negated operand such as "p + -q".
		return new StateMinus36(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitAtomicExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateAtomicExpressionOfAny33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLPar(
		final LPar symbol
	) {
		// An opening parenthesis begins a nested operand placed above this state.
		return new StateLPar55(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitIdentifier(
		final Identifier symbol
	) {
		return new StateIdentifier35(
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
		return new StateToken$$33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$(
		@Named("sum")
		final Token symbol
	) {
		return new StateToken$$$33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$(
		@Named("avg")
		final Token symbol
	) {
		return new StateToken$$$$33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$(
		@Named("min")
		final Token symbol
	) {
		return new StateToken$$$$$33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$$(
		@Named("max")
		final Token symbol
	) {
		return new StateToken$$$$$$33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitObject(
		final Object symbol
	) {
		// Literals are sorted by Java type into separate states for Object, Double, Long and
		// String, with True and False handled by their own methods.
		return new StateObject33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitDouble(
		final Double symbol
	) {
		return new StateDouble33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLong(
		final Long symbol
	) {
		return new StateLong33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitString(
		final String symbol
	) {
		return new StateString33(
			getFactory(), symbol, this
		);
	}


	@Override
	public State visitTrue(
		final True symbol
	) {
		return new StateTrue33(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitFalse(
		final False symbol
	) {
		return new StateFalse33(
			getFactory(), symbol, this
		);
	}

    public List<Object> stack() {
        // This cast holds because the constructor accepts only an expression state as prev.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) this.getPrev();
        // The list reads bottom to top: for "p +", it holds the Expression for p and then the Plus
        // node.
        return Arrays.asList(
            previous.getNode(),
            getNode()
        );
    }


}
