/*
 * Parser state for an Expression on top of a Plus and a left Expression that reduces on Else,
 * When, Or, And, Plus and Minus. Each of these folds the three entries with getFactory().is(...),
 * hands the result to the state below the left operand through visitAdditiveExpressionOfAny, and
 * replays the lookahead there. Star, Sl and the % token shift into StateStar30, StateSl30 and
 * StateToken30, keeping this state as predecessor, so their operand is built over the right-hand
 * Expression first. Then is not among the overridden lookaheads here, unlike the states that shift
 * into StateStar21.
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
 * The generic type fixes the stack this state needs: Expression, Plus, Expression, then any State.
 * Each getPrev step depends on that order.
 */
public class StateMultiplicativeExpressionOfAny199 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

    public StateMultiplicativeExpressionOfAny199(final QueryRules factory, final Expression<?> node, final StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Else completes the right operand. With a, Plus, b on the stack, is(a, Plus, b) is built, the
     * state under a takes its additive-expression transition, and Else is dispatched to the
     * result.
     */
    @Override
    public State visitElse(final Else symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitElse(symbol);
    }

    /**
     * When folds the same way; the lookahead is not consumed here but replayed on the state
     * returned by the transition.
     */
    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Folding before the Plus is handled gives left grouping: a + b + c becomes (a + b) + c.
     */
    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitPlus(symbol);
    }

    /**
     * A Minus after a + b also folds the Plus first, so a + b - c groups as (a + b) - c.
     */
    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitMinus(symbol);
    }

    /**
     * Shift: nothing is reduced, and this state is revisited only when a reducing lookahead
     * reaches it again.
     */
    @Override
    public State visitStar(final Star symbol) {
        return new StateStar30(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl30(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(final @Named("%") Token token) {
        return new StateToken30(getFactory(), token, this);
    }

    /**
     * Returns the left operand, the Plus symbol and the right operand in stack order, bottom
     * first; the state below the left operand is left out.
     */
    public List<Object> stack() {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        return Arrays.asList( prevprev.getNode(), prev.getNode(), getNode());
    }
}
