/*
 * Parser state for a multiplicative expression on top of the stack with no pending additive
 * operator beneath it. On Else, When, Or, And, Plus or Minus it reduces that expression,
 * unchanged, to an additive expression in the state below and replays the same symbol there. On
 * Star, Sl or a "%" token it shifts instead, pushing a new state that keeps this one as its
 * predecessor so the operator's right operand can be collected.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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

/**
 * Holds one Expression node, and prev is the state the reduction hands control back to.
 */
public class StateMultiplicativeExpressionOfAny167 extends StackState<Expression<?>, State> {

    public StateMultiplicativeExpressionOfAny167(
        QueryRules factory,
        Expression<?> node,
        State prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // The reduction pops only this state. Its node goes to prev1 through
        // visitAdditiveExpressionOfAny, and the lookahead is sent to the state that call returns,
        // not to this one, so the symbol is read once the stack has been reshaped.
        final State prev1 = getPrev();
        return prev1.visitAdditiveExpressionOfAny((Expression<?>) getNode()).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final State prev1 = getPrev();
        return prev1.visitAdditiveExpressionOfAny((Expression<?>) getNode()).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev1 = getPrev();
        return prev1.visitAdditiveExpressionOfAny((Expression<?>) getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State prev1 = getPrev();
        return prev1.visitAdditiveExpressionOfAny((Expression<?>) getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State prev1 = getPrev();
        return prev1.visitAdditiveExpressionOfAny((Expression<?>) getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State prev1 = getPrev();
        return prev1.visitAdditiveExpressionOfAny((Expression<?>) getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        // Shifting here is what makes Star bind tighter than Plus or Minus: for a * b, a stays on
        // the stack beneath the new state until b arrives.
        return new StateStar30(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl30(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken30(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // One entry, because this state covers a single grammar symbol.
        return Arrays.asList(getNode());
    }
}
