/*
 * Holds a multiplicative expression where only When, Or, And, Plus and Minus may end it. Each of
 * these reduces it to an additive expression on the previous state and is then replayed on the
 * returned state. Star, Sl and "%" are shifted onto new states linked back to this one.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpressionOfAny31 extends StackState<Expression<?>, State> {
    public StateMultiplicativeExpressionOfAny31(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
	    // When ends the expression here, so the reduction finishes it before the state returned by
	    // prev handles the When.
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitWhen(symbol);
	}

    @Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
	}

    @Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
	}

    @Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
	}

    @Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
	    return getPrev().visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
	}
	
    @Override
    public State visitStar(Star symbol) {
        // Shifting keeps this state as predecessor, so the held node stays below the operator
        // until a later reduction.
        return new StateStar9(getFactory(), symbol, this);
    }

    @Override
	public State visitSl(Sl symbol) {
		return new StateSl9(getFactory(), symbol, this);
	}
	
    @Override
    public State visitToken$(@Named("%") Token symbol) {
        return new StateToken$9(getFactory(), symbol, this);
    }


    /**
     * Only the node is on the stack for this state.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode()
        );
    }
}
