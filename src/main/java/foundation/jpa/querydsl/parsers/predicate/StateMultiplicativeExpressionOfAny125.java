/*
 * Parser state holding a right operand that follows a left expression and a Minus, in the same
 * context as the Plus variant that reduces on When. Lookaheads When, Or, And, Plus and Minus pop
 * the three entries and combine them through the factory's is method, with the Minus symbol passed
 * as the middle argument. The result goes to the state below the left operand via
 * visitAdditiveExpressionOfAny, and the lookahead is then replayed on the returned state. Star, Sl
 * and the "%" token shift StateStar9, StateSl9 or StateToken9 so they group before the
 * subtraction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

/**
 * Stack shape encoded in the types: this right operand, then the Minus entry, then the left
 * operand.
 */
public class StateMultiplicativeExpressionOfAny125 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

    public StateMultiplicativeExpressionOfAny125(final QueryRules factory, final Expression<?> node, final StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // When closes the difference, so a - b is one expression by the time the lower state
        // handles When.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // A Plus after a - b reduces the difference first, giving (a - b) + c.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // 5 - 3 - 1 evaluates as (5 - 3) - 1 = 1, because the Minus lookahead reduces before it is
        // shifted.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) {
        // StateStar9 is shared with the Plus variant; it receives this entry as predecessor, so
        // the multiplication stacks above the pending Minus.
        return new StateStar9(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl9(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") final Token symbol) {
        return new StateToken9(getFactory(), symbol, this);
    }

    /**
     * Read-only view of the three operands in stack order: left expression, Minus symbol, right
     * expression.
     */
    public List<Object> stack() {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        return Arrays.asList(state2.getNode(), state3.getNode(), getNode());
    }
}
