/*
 * Parser state for a Null that completes expression, Is, Null. Here the reduction is triggered by
 * Else, When, Or or And, not by the lookaheads that StateNull1 accepts. Each handler does two
 * steps. First it reduces: it walks back to the expression state, passes the expression, Is and
 * Null nodes to the factory's is method, and gives the result to the state below through
 * visitRelationalExpressionOfAny. Second, it re-dispatches the same lookahead on the state that
 * call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull11 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {

    public StateNull11(OrderRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * The same three nodes, oldest first, that the handlers pass to the is method.
     */
    public List<Object> stack() {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();
        return Arrays.asList(leftState.getNode(), isState.getNode(), getNode());
    }
}
