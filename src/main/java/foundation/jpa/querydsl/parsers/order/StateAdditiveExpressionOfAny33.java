/*
 * Parser state for the top of a stack of expression, Lt symbol and expression, reached after the
 * right operand's additive expression is complete. On When, Or or And, the three entries are
 * folded by OrderRules.is into one relational expression. The state under the left operand
 * receives it through visitRelationalExpressionOfAny, and the lookahead is replayed on the
 * returned state. Plus and Minus are shifted instead, so arithmetic on the right binds before the
 * comparison.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type fixes the two entries beneath this node as an Lt symbol over an expression.
 */
public class StateAdditiveExpressionOfAny33 extends StackState<Expression<?>, StackState<Lt, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny33(OrderRules factory, Expression<?> node, StackState<Lt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // With [x, Lt, y] on the stack and When next, is(x, Lt, y) replaces the three entries.
        // Replaying the When afterwards matters because a reduce reads no input; without it the
        // token would be lost.
        StackState<Lt, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Lt, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        // Same reduce as the When case, then the Or is handed on.
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Lt, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Shifts Plus, keeping this state below it so that the extended operand can reduce back
        // onto it.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus99(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Three nodes, oldest first: left operand, Lt symbol, right operand.
        StackState<Lt, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        return Arrays.asList(state1.getNode(), state2.getNode(), this.getNode());
    }

}
