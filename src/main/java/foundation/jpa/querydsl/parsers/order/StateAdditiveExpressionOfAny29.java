/*
 * Parser state for the top of a stack that holds an expression, an Equal symbol and a second
 * expression, reached once the right-hand additive operand has been read. A When, Or or And
 * lookahead ends the comparison. The three entries are popped, combined by OrderRules.is into one
 * relational expression, and handed to the state below through visitRelationalExpressionOfAny. The
 * lookahead is then replayed on the state that comes back. A Plus or Minus lookahead instead grows
 * the right operand, so in a = b + c the sum is finished before the comparison is built.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type spells out the three-deep stack shape that every reduce method walks through
 * getPrev.
 */
public class StateAdditiveExpressionOfAny29 extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny29(OrderRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Two links down is the left operand, and the state beneath it receives the result. For
        // stack [x, Equal, y] with When next, is(x, Equal, y) becomes one node, and the When token
        // is passed on unconsumed so that the new state decides whether to shift or reduce it.
        StackState<Equal, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Shifts rather than reduces, with this state as predecessor, so the additive operand
        // keeps extending before any comparison is formed.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus99(getFactory(), symbol, this);
    }

    /**
     * Returns the shifted nodes oldest first.
     */
    public List<Object> stack() {
        // Follows the same two links as the reduce methods, so the list always has exactly three
        // entries.
        StackState<Equal, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        return Arrays.asList(state1.getNode(), state2.getNode(), this.getNode());
    }

}
