/*
 * Parser state for the top of a stack of expression, GtEqual symbol and expression, reached once
 * the right-hand additive operand is complete. A When, Or or And lookahead reduces the three
 * entries with OrderRules.is into one relational expression. The state below the left operand
 * receives it through visitRelationalExpressionOfAny, and the same lookahead is then replayed on
 * the state that results. Plus and Minus are shifted, so in a >= b - c the difference is formed
 * first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type describes the operator and left operand that the reduce methods pop.
 */
public class StateAdditiveExpressionOfAny34 extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny34(OrderRules factory, Expression<?> node, StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // For [x, GtEqual, y] with When next, is(x, GtEqual, y) becomes one node. The When is then
        // re-dispatched unconsumed to the state that visitRelationalExpressionOfAny returns.
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        // Same reduction as the When case; the Or goes on to the outer boolean level.
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Shifts Plus with this state as predecessor, so the comparison is delayed until the
        // operand ends.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus99(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Left operand, GtEqual symbol and right operand, in the argument order used for is.
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        return Arrays.asList(state1.getNode(), state2.getNode(), this.getNode());
    }

}
