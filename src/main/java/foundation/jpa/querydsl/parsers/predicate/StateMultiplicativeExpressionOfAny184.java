/*
 * Parser state for an Expression on top of a Minus and a left Expression, with the same lookahead
 * set as the Plus-preceded state that shifts into StateStar21: Then, Or, And, Plus and Minus. Each
 * of these folds the three entries with getFactory().is(...), passing the Minus through unchanged
 * as the middle argument. The result goes to the state below the left operand through
 * visitAdditiveExpressionOfAny, and the lookahead is replayed on the returned state. Star, Sl and
 * the % token shift into StateStar21, StateSl21 and StateToken21, keeping this state as
 * predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type fixes the stack shape the reduces rely on: Expression, Minus, Expression, then any
 * State.
 */
public class StateMultiplicativeExpressionOfAny184 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

    public StateMultiplicativeExpressionOfAny184(final QueryRules factory, final Expression<?> node, final StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * With a, Minus, b on the stack and Then as lookahead, is(a, Minus, b) is built and given to
     * the state under a. Then is handled by the state that transition returns, which may reduce
     * further.
     */
    @Override
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitPlus(symbol);
    }

    /**
     * A second Minus first folds the pending one: a - b - c becomes (a - b) - c rather than a - (b
     * - c).
     */
    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitMinus(symbol);
    }

    /**
     * Shift target is shared with the Plus-preceded state, so the Star-led operand is built the
     * same way whichever symbol is pending below.
     */
    @Override
    public State visitStar(final Star symbol) {
        return new StateStar21(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl21(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(final @Named("%") Token token) {
        return new StateToken21(getFactory(), token, this);
    }

    /**
     * Only the three operand entries go into the list.
     */
    public List<Object> stack() {
        // Walks two links only; the state under the left operand is not part of this rule's
        // entries.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        return Arrays.asList( prevprev.getNode(), prev.getNode(), getNode());
    }
}
