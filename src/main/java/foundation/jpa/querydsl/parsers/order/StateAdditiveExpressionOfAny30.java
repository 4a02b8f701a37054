/*
 * Parser state for the top of a stack of expression, ExclEqual symbol and expression, reached
 * after the right-hand additive operand is complete. On When, Or or And, the three entries are
 * popped and passed to OrderRules.is, the state below takes the result through
 * visitRelationalExpressionOfAny, and the same lookahead is replayed on the returned state. Plus
 * and Minus are shifted, so a != b - c compares a with the whole difference.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the operator and left operand that sit under this node.
 */
public class StateAdditiveExpressionOfAny30 extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny30(OrderRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // state2 holds the ExclEqual symbol and state1 the left operand. With stack [x, ExclEqual,
        // y] and When next, is(x, ExclEqual, y) becomes a single node on top of state1's
        // predecessor, and the When token is not consumed here.
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        // Passing the Or on after the reduce lets the outer boolean level decide how to handle it.
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Shifts with this state as predecessor, deferring the comparison until the additive
        // operand ends.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus99(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The nodes are read through the same links the reduce methods use, giving left operand,
        // operator, right operand.
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        return Arrays.asList(state1.getNode(), state2.getNode(), this.getNode());
    }

}
