/*
 * Parser state for a stack whose top three entries are an Expression, a Minus and another
 * Expression, with the newest Expression held here as the right operand. Each of the lookaheads
 * Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual, Else, When, Or, And, Plus and
 * Minus triggers a reduce. The three entries are passed to getFactory().is(...), the state beneath
 * the left operand takes the result through visitAdditiveExpressionOfAny, and the same lookahead
 * is replayed on the state that call returns. Star, Sl and the % token instead shift, pushing a
 * new state that keeps this one as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type fixes the stack shape that every reduce walks without casts: Expression
 * on top, Minus below it, Expression below that, then any State.
 */
public class StateMultiplicativeExpressionOfAny175 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> { 

    /**
     * The prev argument must already hold the Minus over the left operand, as the type requires;
     * node is the right-hand Expression just completed.
     */
    public StateMultiplicativeExpressionOfAny175(final QueryRules factory, final Expression<?> node, final StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Walks three links down: prev holds the Minus, prevprev the left operand, and prevprevprev
     * the state that was current before the left operand was pushed. For a - b = c with a, Minus,
     * b on the stack, this builds is(a, Minus, b). The lower state takes its additive-expression
     * transition, and Equal is then handled there, so the comparison sees (a - b) as one operand.
     */
    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        // Returning through this lower state drops the three entries above it, since the new chain
        // is built from it rather than from this.
        final State prevprevprev = prevprev.getPrev();
        // Order matters: build the node, take the transition on the lower state, then dispatch the
        // symbol. The returned state may itself reduce again on the same lookahead.
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitEqual(symbol);
    }

    /**
     * Same reduce as visitEqual with only the replayed lookahead changed; any change to the
     * reduction has to be repeated in every reducing method here.
     */
    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitExclEqual(symbol);
    }

    /**
     * Is also ends the right operand, so the folded expression becomes the subject the lower state
     * hands Is to.
     */
    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitLtEqual(symbol);
    }

    /**
     * Else closes the operand the same way: the folded expression reaches the lower state before
     * Else is replayed there.
     */
    @Override
    public State visitElse(final Else symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitWhen(symbol);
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

    /**
     * Reducing before the Plus is processed makes the chain left-associative. For a - b + c, the
     * stack a, Minus, b is folded first, so the Plus takes (a - b) as its left operand instead of
     * b.
     */
    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitPlus(symbol);
    }

    /**
     * Likewise a - b - c folds a - b first, giving (a - b) - c. Shifting here instead would group
     * the operands from the right.
     */
    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitMinus(symbol);
    }

    /**
     * Shift without reducing. This state stays on the stack as the new state's predecessor, so for
     * a - b * c the Star-led operand is built over b. The Minus node is formed only when one of
     * the reducing lookaheads later returns to this state.
     */
    @Override
    public State visitStar(final Star symbol) {
        return new StateStar20(getFactory(), symbol, this);
    }

    /**
     * Shifts the same way as visitStar; no exception is declared because nothing is reduced or
     * replayed.
     */
    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl20(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(final @Named("%") Token token) {
        return new StateToken20(getFactory(), token, this);
    }

    /**
     * Returns the three reduced operands bottom-up: left operand, Minus, right operand.
     */
    public List<Object> stack() {
        // Reads the same two links as the reduces but stops before the lower state, which holds no
        // entry of this rule.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        return Arrays.asList( prevprev.getNode(), prev.getNode(), getNode());
    }
}
