/*
 * Parser state reached after an RPar closes a list of expressions that follows an expression, Not,
 * In and LPar. On a Then, Or or And lookahead it passes all six nodes, in input order, to the
 * factory's is method to form a relational expression. It hands that expression to the state
 * beneath the first expression, and replays the lookahead on the state that call returns.
 * Lookaheads without an override here use the inherited behaviour.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Top down the stack holds RPar, a List of expressions, LPar, In, Not and an Expression over any
 * state; the nesting lets the six nodes be read with their types.
 */
public class StateRPar98
        extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {

    /**
     * prev is the state holding the expression list; its predecessors carry the LPar, In, Not and
     * Expression nodes in that order.
     */
    public StateRPar98(OrderRules factory, RPar node,
            StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction on Then: from state2, five getPrev() steps pass LPar, In, Not and Expression to
     * reach the state under the whole construct.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // state2 is the List state, one below this RPar.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> state2 = getPrev();
        // Example: stack [S, e, Not, In, (, [a, b], )] with Then calls
        // S.visitRelationalExpressionOfAny(is(e, Not, In, (, [a, b], ))), and the returned state
        // receives visitThen.
        return state2.getPrev().getPrev().getPrev().getPrev().getPrev().visitRelationalExpressionOfAny(
                getFactory().is(
                        state2.getPrev().getPrev().getPrev().getPrev().getNode(),
                        state2.getPrev().getPrev().getPrev().getNode(),
                        state2.getPrev().getPrev().getNode(),
                        state2.getPrev().getNode(),
                        state2.getNode(),
                        getNode()
                )
        ).visitThen(symbol);
    }

    /**
     * An Or ends the relational expression the same way before being replayed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> state2 = getPrev();
        return state2.getPrev().getPrev().getPrev().getPrev().getPrev().visitRelationalExpressionOfAny(
                getFactory().is(
                        state2.getPrev().getPrev().getPrev().getPrev().getNode(),
                        state2.getPrev().getPrev().getPrev().getNode(),
                        state2.getPrev().getPrev().getNode(),
                        state2.getPrev().getNode(),
                        state2.getNode(),
                        getNode()
                )
        ).visitOr(symbol);
    }

    /**
     * An And also reduces the six entries first, then is dispatched to the new state.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> state2 = getPrev();
        return state2.getPrev().getPrev().getPrev().getPrev().getPrev().visitRelationalExpressionOfAny(
                getFactory().is(
                        state2.getPrev().getPrev().getPrev().getPrev().getNode(),
                        state2.getPrev().getPrev().getPrev().getNode(),
                        state2.getPrev().getPrev().getNode(),
                        state2.getPrev().getNode(),
                        state2.getNode(),
                        getNode()
                )
        ).visitAnd(symbol);
    }

    /**
     * Returns the six nodes bottom to top, Expression, Not, In, LPar, List, RPar, matching the
     * argument order of is; the list is fixed-size.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> state2 = getPrev();
        return Arrays.asList(state2.getPrev().getPrev().getPrev().getPrev().getNode(), state2.getPrev().getPrev().getPrev().getNode(), state2.getPrev().getPrev().getNode(), state2.getPrev().getNode(), state2.getNode(), getNode());
    }
}
