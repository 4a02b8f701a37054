/*
 * Parser state for a multiplicative expression with no Plus or Minus pending beneath it, so
 * reducing it just passes the single node up as an additive expression and re-sends the lookahead.
 * On RPar, Or, And, Plus and Minus it reduces. On Star, Sl and "%" it pushes a new state on top so
 * the product can keep growing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Only one stack entry belongs to this state, so the entry below is typed as a plain State.
 */
public class StateMultiplicativeExpressionOfAny51 extends StackState<Expression<?>, State> {

    public StateMultiplicativeExpressionOfAny51(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    // Reduce the multiplicative expression to an additive expression, then pass the lookahead on.

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // No factory call is made: the same Expression node is handed up unchanged. In "(a)", for
        // example, a becomes an additive expression and then RPar is offered to the returned
        // state.
        return prev.visitAdditiveExpressionOfAny(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
    }

    // Multiplicative operators shift onto the stack.

    @Override
    public State visitStar(Star symbol) {
        // Pushing here keeps "a * b" from being cut off at a: this object becomes the entry
        // beneath the Star state, so a stays available as the left factor.
        return new StateStar12(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        return new StateToken$$$$$12(getFactory(), symbol, this);
    }

    /**
     * A one-element list, matching the single entry this state owns.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
