/*
 * Parser state for an expression followed by a Plus symbol: the Plus is held as node and the left
 * expression's state as prev. Each visit method takes the next operand symbol and returns a new
 * numbered state built with the same SelectRules factory and this state as prev, so one call
 * pushes one symbol. Only multiplicative-level operands and narrower are accepted, which means
 * multiplicative, unary or atomic expressions, literals, identifiers, parentheses, a leading Minus
 * or an aggregate keyword. stack() lists the two nodes at the top.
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
 * The generic shape states that a Plus node lies directly above a state whose node is an
 * Expression.
 */
public class StatePlus11 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
    /**
     * The factory travels unchanged into each successor, and prev carries the left operand of the
     * Plus.
     */
    public StatePlus11(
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
		// The states chosen here carry numbers distinct from the other Plus states, so what
		// follows the operand depends on this particular Plus context.
		return new StateMultiplicativeExpressionOfAny97(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitUnaryExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateUnaryExpressionOfAny27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitMinus(
		final Minus symbol
	) {
		// A Minus right after the Plus begins a negated operand, for example "x + -y".
		return new StateMinus30(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitAtomicExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateAtomicExpressionOfAny27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLPar(
		final LPar symbol
	) {
		// A left parenthesis opens a nested operand and is pushed on top of this state.
		return new StateLPar49(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitIdentifier(
		final Identifier symbol
	) {
		return new StateIdentifier29(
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
		return new StateToken$$27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$(
		@Named("sum")
		final Token symbol
	) {
		return new StateToken$$$27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$(
		@Named("avg")
		final Token symbol
	) {
		return new StateToken$$$$27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$(
		@Named("min")
		final Token symbol
	) {
		return new StateToken$$$$$27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$$(
		@Named("max")
		final Token symbol
	) {
		return new StateToken$$$$$$27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitObject(
		final Object symbol
	) {
		// Literal values go to states chosen by Java type: Object, Double, Long and String each
		// have one, and True and False have their own.
		return new StateObject27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitDouble(
		final Double symbol
	) {
		return new StateDouble27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLong(
		final Long symbol
	) {
		return new StateLong27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitString(
		final String symbol
	) {
		return new StateString27(
			getFactory(), symbol, this
		);
	}


	@Override
	public State visitTrue(
		final True symbol
	) {
		return new StateTrue27(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitFalse(
		final False symbol
	) {
		return new StateFalse27(
			getFactory(), symbol, this
		);
	}

    public List<Object> stack() {
        // The cast depends on prev having been supplied as an expression state, as the
        // constructor's signature requires.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) this.getPrev();
        // The order is bottom to top: for "x +", the list is the Expression for x and then the
        // Plus node.
        return Arrays.asList(
            previous.getNode(),
            getNode()
        );
    }


}
