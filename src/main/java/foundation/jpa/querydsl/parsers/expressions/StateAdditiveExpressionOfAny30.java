/*
 * Parser state for the right-hand additive expression of a not-equal comparison. The predecessor
 * chain runs from this node through the ExclEqual state to the left expression. WHEN, OR or AND
 * trigger a reduction of all three into one relational expression built by the factory's is. The
 * state below the left operand then takes that result, and the symbol is replayed. Plus and minus
 * shift to extend the right side.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny30 extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny30(SelectRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        // The chain is walked from the top down: operator state, left operand, then the state
        // beneath both. For "a != b and", is(a, !=, b) goes to beforeState and AND is replayed on
        // the resulting state.
        final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> exclEqualState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = exclEqualState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), exclEqualState.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> exclEqualState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = exclEqualState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), exclEqualState.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> exclEqualState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = exclEqualState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), exclEqualState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) {
        // Shift: the right operand grows, so "a != b - c" compares a with b - c.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus99(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Left operand, operator and right operand are returned bottom to top, matching the
        // argument order of the reduction.
        final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> exclEqualState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = exclEqualState.getPrev();
        return Arrays.asList(new Object[]{leftState.getNode(), exclEqualState.getNode(), getNode()});
    }
}
