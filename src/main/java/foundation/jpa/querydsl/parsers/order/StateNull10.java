/*
 * Parser state for a Null that completes the sequence expression, Not, Null. A Then, Or or And
 * lookahead makes it reduce. It reaches the Not state and the expression state through the prev
 * chain and passes the expression, Not and Null nodes to the factory's is method. It hands that
 * result to the state below the expression through visitRelationalExpressionOfAny, then replays
 * the lookahead there.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull10 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {

    public StateNull10(OrderRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = notState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), notState.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();

        StackState<Expression<?>, ? extends State> leftState = notState.getPrev();

        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), notState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();

        StackState<Expression<?>, ? extends State> leftState = notState.getPrev();

        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), notState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Returns the expression, the Not and the Null, oldest first.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = notState.getPrev();
        return Arrays.asList(leftState.getNode(), notState.getNode(), getNode());
    }
}
