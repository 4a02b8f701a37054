/*
 * Parser state reached once an expression followed by an Or symbol sits on the stack: it keeps the
 * Or as its node and the state holding the left expression as prev. Each visit method answers the
 * next operand symbol by building a new numbered state that receives the same SelectRules factory
 * and takes this state as prev, so the states chain back into a stack. The operands it accepts run
 * from a logical-and expression down through not, relational, additive, multiplicative, unary and
 * atomic forms to literals, identifiers, parentheses, a leading Minus and aggregate keywords.
 * stack() exposes the two nodes at the top.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters fix the top of the stack: an Or node directly above a state whose node is
 * an Expression.
 */
public class StateOr6 extends StackState<Or, StackState<Expression<?>, ? extends State>> {
    /**
     * The factory is passed unchanged to every successor state, and prev must be the state that
     * holds the left operand of the Or.
     */
    public StateOr6(
        SelectRules factory,
        Or node,
        StackState<Expression<?>, ? extends State> prev
    ) {
        super(factory, node, prev);
    }



	@Override
	public State visitLogicalAndExpressionOfAny(
		final Expression<?> symbol
	) {
		// A logical-and expression is the widest right operand listed here, since this class has
		// no visit method for an or-level expression.
		return new StateLogicalAndExpressionOfAny107(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitNot(
		final Not symbol
	) {
		// A Not symbol starts a negated operand, and the new state keeps this one as prev, so the
		// Or stays below it on the stack.
		return new StateNot68(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitRelationalExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateRelationalExpressionOfAny67(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitAdditiveExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateAdditiveExpressionOfAny95(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateMultiplicativeExpressionOfAny105(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitUnaryExpressionOfAny(
		final Expression<?> symbol
	) {
		return new StateUnaryExpressionOfAny128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitMinus(
		final Minus symbol
	) {
		return new StateMinus154(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitAtomicExpressionOfAny(
		final Expression<?> symbol
	) {
		// Atomic, unary, multiplicative, additive and relational expressions each move to their
		// own state, so the state that follows records which form of operand came after the Or.
		return new StateAtomicExpressionOfAny128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLPar(
		final LPar symbol
	) {
		// An opening parenthesis starts a nested operand, and the LPar state is pushed on top of
		// this one.
		return new StateLPar191(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitIdentifier(
		final Identifier symbol
	) {
		return new StateIdentifier134(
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
		return new StateToken$$128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$(
		@Named("sum")
		final Token symbol
	) {
		return new StateToken$$$128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$(
		@Named("avg")
		final Token symbol
	) {
		return new StateToken$$$$128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$(
		@Named("min")
		final Token symbol
	) {
		return new StateToken$$$$$128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitToken$$$$$$(
		@Named("max")
		final Token symbol
	) {
		return new StateToken$$$$$$128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitObject(
		final Object symbol
	) {
		// Literal values are routed by their Java type: Object, Double, Long and String each get
		// their own state, as do the True and False symbols below.
		return new StateObject128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitDouble(
		final Double symbol
	) {
		return new StateDouble128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitLong(
		final Long symbol
	) {
		return new StateLong128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitString(
		final String symbol
	) {
		return new StateString128(
			getFactory(), symbol, this
		);
	}


	@Override
	public State visitTrue(
		final True symbol
	) {
		return new StateTrue128(
			getFactory(), symbol, this
		);
	}

	@Override
	public State visitFalse(
		final False symbol
	) {
		return new StateFalse128(
			getFactory(), symbol, this
		);
	}

    public List<Object> stack() {
        // The cast relies on prev having been passed in as an expression state, which the
        // constructor's parameter type requires.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) this.getPrev();
        // Entries run from bottom to top: for input like "a or", the list holds the Expression
        // built for a and then the Or node.
        return Arrays.asList(
            previous.getNode(),
            getNode()
        );
    }


}
