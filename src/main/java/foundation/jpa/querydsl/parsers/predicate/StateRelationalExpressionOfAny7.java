/*
 * Parser state that holds a right expression on top of an And state, which sits on a left
 * expression. On End, Or or And lookahead it reduces. It walks two prev links down and hands the
 * left node, the And and the right node to the factory's is method. The result goes to the state
 * found beneath the left expression through visitLogicalAndExpressionOfAny, and the same lookahead
 * is then replayed on the state that call returns. No symbol is shifted here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bounds fix the stack shape: Expression on top, And below it, Expression below that,
 * so the getPrev chains in every method need no casts.
 */
public class StateRelationalExpressionOfAny7 extends
    StackState<
        Expression<?>,
        StackState<And, StackState<Expression<?>, ? extends State>>
    > {

    public StateRelationalExpressionOfAny7(
        QueryRules factory,
        Expression<?> node,
        StackState<And, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * At end of input the pending and-pair is closed first, so for a AND b the factory builds one
     * node from a, the And and b. End is then re-sent so that states lower on the stack can finish
     * their own reductions, and any UnexpectedInputException from that propagates unchanged.
     */
    @Override
    public State visitEnd(End symbol)
        throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> newPrev = getPrev();
        StackState<Expression<?>, ? extends State> newPrevPrev = newPrev.getPrev();
        // This is the state that existed before the left expression was shifted, and it receives
        // the reduced node as its goto input.
        State newPrevPrevPrev = newPrevPrev.getPrev();
        // Reduce
        return newPrevPrevPrev
            .visitLogicalAndExpressionOfAny(getFactory().is(
                newPrevPrev.getNode(),
                newPrev.getNode(),
                getNode()
            ))
            .visitEnd(symbol);
    }

    /**
     * Reducing before handling Or makes the whole and-pair one operand before the Or is seen. The
     * Or is then dispatched to the state returned by the goto rather than to this one.
     */
    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> newPrev = getPrev();
        StackState<Expression<?>, ? extends State> newPrevPrev = newPrev.getPrev();
        State newPrevPrevPrev = newPrevPrev.getPrev();
        // Reduce
        return newPrevPrevPrev
            .visitLogicalAndExpressionOfAny(getFactory().is(
                newPrevPrev.getNode(),
                newPrev.getNode(),
                getNode()
            ))
            .visitOr(symbol);
    }

    /**
     * Reducing on a further And gives left grouping: for a AND b AND c, a and b are combined
     * first, and the new And is then shifted after that result, which yields (a AND b) AND c.
     */
    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> newPrev = getPrev();
        StackState<Expression<?>, ? extends State> newPrevPrev = newPrev.getPrev();
        State newPrevPrevPrev = newPrevPrev.getPrev();
        // Reduce
        return newPrevPrevPrev
            .visitLogicalAndExpressionOfAny(getFactory().is(
                newPrevPrev.getNode(),
                newPrev.getNode(),
                getNode()
            ))
            .visitAnd(symbol);
    }

    /**
     * Returns the three stacked nodes oldest first: left expression, And, right expression.
     */
    public List<Object> stack() {
        StackState<And, StackState<Expression<?>, ? extends State>> newPrev = getPrev();
        StackState<Expression<?>, ? extends State> newPrevPrev = newPrev.getPrev();
        // Arrays.asList returns a fixed-size list, so callers may replace entries but cannot add
        // or remove them.
        return Arrays.asList(
            newPrevPrev.getNode(),
            newPrev.getNode(),
            getNode()
        );
    }
}
