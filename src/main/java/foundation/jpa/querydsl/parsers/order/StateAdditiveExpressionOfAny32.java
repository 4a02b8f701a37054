/*
 * Parser state for the top of a stack of expression, Gt symbol and expression, reached once the
 * right operand has been read as an additive expression. When, Or and And each reduce the three
 * entries through OrderRules.is into one relational expression. That expression goes to the state
 * under the left operand via visitRelationalExpressionOfAny, and the pending lookahead is replayed
 * on its result. Plus and Minus are shifted, so a > b + c compares a against the sum.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type is the stack shape the reduce methods depend on when they cast through getPrev.
 */
public class StateAdditiveExpressionOfAny32 extends StackState<Expression<?>, StackState<Gt, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny32(OrderRules factory, Expression<?> node, StackState<Gt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // For stack [x, Gt, y] and When next, is(x, Gt, y) becomes one node above state1's
        // predecessor. The When then goes to the state that comes back, because the reduce did not
        // consume it.
        StackState<Gt, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        // The reduction is the same as for When; the Or is handed on afterwards.
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Shifts Plus on top of this state, so the comparison waits for the full sum.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus99(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Gives the three nodes in the order they were shifted, the same order passed to is.
        StackState<Gt, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        return Arrays.asList(state1.getNode(), state2.getNode(), this.getNode());
    }

}
