/*
 * Handles the state reached after the ')' that closes an in-list, with expression, in, '(', a list
 * of expressions and ')' stacked in that order. On a lookahead of ')', or, and, or comma, it pops
 * those five nodes and builds a relational expression through the OrderRules factory. It gives
 * that result to the state beneath the left-hand expression and then replays the lookahead there.
 * For example, in x in (1, 2) and y, the arrival of and triggers this reduction before and itself
 * is handled.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Five nested StackState levels encode the five symbols being reduced; state4 in the methods is
 * whatever lies below the left-hand expression.
 */
public class StateRPar72 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>>> {
    public StateRPar72(OrderRules factory,
                       RPar node,
                       StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        var state0 = getPrev();// <expressions>
        var state1 = state0.getPrev();// (
        var state2 = state1.getPrev();// in
        var state3 = state2.getPrev();// <expression>
        var state4 = state3.getPrev();// anything
        // The nodes go to the factory in input order, left operand first, and their static types
        // select the five-argument is overload.
        return state4.visitRelationalExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), state0.getNode(), getNode())).visitRPar(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var state0 = getPrev();// <expressions>
        var state1 = state0.getPrev();// (
        var state2 = state1.getPrev();// in
        var state3 = state2.getPrev();// <expression>
        var state4 = state3.getPrev();// anything
        return state4.visitRelationalExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), state0.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var state0 = getPrev();// <expressions>
        var state1 = state0.getPrev();// (
        var state2 = state1.getPrev();// in
        var state3 = state2.getPrev();// <expression>
        var state4 = state3.getPrev();// anything
        return state4.visitRelationalExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), state0.getNode(), getNode())).visitAnd(symbol);
    }
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var state0 = getPrev();// <expressions>
        var state1 = state0.getPrev();// (
        var state2 = state1.getPrev();// in
        var state3 = state2.getPrev();// <expression>
        var state4 = state3.getPrev();// anything
        // The comma is not consumed here; the state returned after the reduction decides what it
        // continues.
        return state4.visitRelationalExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), state0.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns the five nodes bottom to top, the same order in which the visit methods hand them to
     * the factory.
     */
    public List<Object> stack() {
        var state0 = getPrev();// <expressions>
        var state1 = state0.getPrev();// (
        var state2 = state1.getPrev();// in
        var state3 = state2.getPrev();// <expression>
        return Arrays.asList(state3.getNode(), state2.getNode(), state1.getNode(), state0.getNode(), getNode());
    }
}
