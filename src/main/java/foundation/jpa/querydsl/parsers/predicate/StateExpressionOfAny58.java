/*
 * Parser state for the result expression of a `when` condition `then` result clause. It reduces
 * and never shifts. On `else` or another `when` it passes the four stacked nodes to the factory's
 * is rule, which yields a unary operator over expressions. It then hands that operator to the
 * state beneath `when` and replays the lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * State with an expression on top of the stack following `when` expression `then`.
 * On `else` or `when` the clause is reduced by the factory's `is` rule.
 */
public class StateExpressionOfAny58 extends StackState<Expression<?>, StackState<Then, StackState<
        Expression<?>, StackState<When, ? extends State>>>> {
    public StateExpressionOfAny58(QueryRules factory, Expression<?> node, StackState<Then, StackState<
            Expression<?>, StackState<When, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        final StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> prev = getPrev();
        final StackState<Expression<?>, StackState<When, ? extends State>> left = prev.getPrev();
        final StackState<When, ? extends State> pleft = left.getPrev();
        // This is the state below `when`. The four entries above it are left behind, because only
        // pprev is used after this point.
        final State pprev = pleft.getPrev();
        // For example, with `when a then b` followed by `else`, is receives (when, a, then, b),
        // and the operator reaches pprev before `else` is processed.
        return pprev.visitUnaryOperatorOfExpressionOfAny(getFactory().is(pleft.getNode(),
                left.getNode(), prev.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> prev = getPrev();
        final StackState<Expression<?>, StackState<When, ? extends State>> left = prev.getPrev();
        final StackState<When, ? extends State> pleft = left.getPrev();
        final State pprev = pleft.getPrev();
        // Same reduction as for `else`. Replaying `when` lets the next clause start on top of the
        // delivered operator.
        return pprev.visitUnaryOperatorOfExpressionOfAny(getFactory().is(pleft.getNode(),
                left.getNode(), prev.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Walks down three links to list the node values bottom first: [when, condition, then,
     * result].
     */
    public List<Object> stack() {
        final StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> prev = getPrev();
        final StackState<Expression<?>, StackState<When, ? extends State>> left = prev.getPrev();
        final StackState<When, ? extends State> pleft = left.getPrev();
        return Arrays.asList(pleft.getNode(), left.getNode(), prev.getNode(), getNode());
    }
}
