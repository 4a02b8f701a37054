/*
 * Handles the parser state after ')' ends an Expression NOT IN '(' list ')' sequence, and every
 * method here reduces it. For the lookaheads ')', OR, AND and comma, each method walks five links
 * down the StackState chain to the left-hand Expression. It passes all six nodes to the factory's
 * is and sends the result to visitRelationalExpressionOfAny on the state beneath that Expression.
 * It then replays the lookahead on the state returned. stack() returns the same six nodes without
 * reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces Expression NOT IN '(' list ')' into a relational expression before passing the symbol on.
public class StateRPar83 extends StackState<RPar, StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>>>> {

    /**
     * The prev chain must be a list over '(' over IN over NOT over Expression. Each reduction
     * walks five links down.
     */
    public StateRPar83(OrderRules factory, RPar node, StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>>> prev) {
        // Stacks this ')' over prev. The nested generic types fix all five lower links, so the
        // walks below need no casts.
        super(factory,node,prev);
    }

    /**
     * For a stack ending E NOT IN ( L ) with a further ')' pending, all six top nodes reduce to
     * one relational expression. The pending ')' then goes to the goto state.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // stackState holds the list, stackState0 the '(', stackState1 IN and stackState2 NOT.
        // stackState3 holds the tested Expression.
        final StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>>> stackState=getPrev();
        final StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>> stackState0=stackState.getPrev();
        final StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>> stackState1=stackState0.getPrev();
        final StackState<Not,StackState<Expression<?>,? extends State>> stackState2=stackState1.getPrev();
        final StackState<Expression<?>,? extends State> stackState3=stackState2.getPrev();
        // Resuming from the state below the Expression is what removing all six symbols amounts
        // to.
        final State prevState=stackState3.getPrev();
        // The six arguments are in rule order, deepest first. is receives the Expression, NOT, IN,
        // '(', list and ')' in exactly that order.
        return prevState.visitRelationalExpressionOfAny(
            getFactory().is(
                stackState3.getNode(),
                stackState2.getNode(),
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitRPar(symbol);
    }

    /**
     * OR uses the same six-node reduction. Only the final replay call changes.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>>> stackState=getPrev();
        final StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>> stackState0=stackState.getPrev();
        final StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>> stackState1=stackState0.getPrev();
        final StackState<Not,StackState<Expression<?>,? extends State>> stackState2=stackState1.getPrev();
        final StackState<Expression<?>,? extends State> stackState3=stackState2.getPrev();
        final State prevState=stackState3.getPrev();
        return prevState.visitRelationalExpressionOfAny(
            getFactory().is(
                stackState3.getNode(),
                stackState2.getNode(),
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitOr(symbol);
    }

    /**
     * AND is not checked here. The goto state's visitAnd decides whether it may follow.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>>> stackState=getPrev();
        final StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>> stackState0=stackState.getPrev();
        final StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>> stackState1=stackState0.getPrev();
        final StackState<Not,StackState<Expression<?>,? extends State>> stackState2=stackState1.getPrev();
        final StackState<Expression<?>,? extends State> stackState3=stackState2.getPrev();
        final State prevState=stackState3.getPrev();
        return prevState.visitRelationalExpressionOfAny(
            getFactory().is(
                stackState3.getNode(),
                stackState2.getNode(),
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitAnd(symbol);
    }

    /**
     * is runs before the comma is replayed, so the relational expression is built even if
     * visitComma then throws. Only four lookaheads reduce here; any other symbol uses the
     * inherited method.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>>> stackState=getPrev();
        final StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>> stackState0=stackState.getPrev();
        final StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>> stackState1=stackState0.getPrev();
        final StackState<Not,StackState<Expression<?>,? extends State>> stackState2=stackState1.getPrev();
        final StackState<Expression<?>,? extends State> stackState3=stackState2.getPrev();
        final State prevState=stackState3.getPrev();
        return prevState.visitRelationalExpressionOfAny(
            getFactory().is(
                stackState3.getNode(),
                stackState2.getNode(),
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitComma(symbol);
    }

    /**
     * Returns the six nodes bottom to top, in the order is receives them. Arrays.asList makes the
     * list fixed-size.
     */
    public List<Object> stack() {
        final StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>>> stackState=getPrev();
        final StackState<LPar,StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>>> stackState0=stackState.getPrev();
        final StackState<In,StackState<Not,StackState<Expression<?>,? extends State>>> stackState1=stackState0.getPrev();
        final StackState<Not,StackState<Expression<?>,? extends State>> stackState2=stackState1.getPrev();
        final StackState<Expression<?>,? extends State> stackState3=stackState2.getPrev();
        return Arrays.asList(
            stackState3.getNode(),
            stackState2.getNode(),
            stackState1.getNode(),
            stackState0.getNode(),
            stackState.getNode(),
            getNode()
        );
    }
}
