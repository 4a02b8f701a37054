/*
 * Parser state for the right operand of an expression, And, expression sequence, reached where
 * Else, When, Or or And may follow. Any of those four symbols triggers one reduction. The two
 * states beneath are walked through getPrev, and the factory's is rule combines the left
 * expression, the And symbol and this node. The result goes to the state under the left operand as
 * a logical-and expression. The triggering symbol is then sent again to the state that call
 * returns, so it is read there rather than here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type of prev fixes the frames below as an And state over an expression state, so the
 * getPrev walks in every method need no check.
 */
public class StateRelationalExpressionOfAny112 extends StackState<Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>> {

    public StateRelationalExpressionOfAny112(QueryRules aFactory, Expression<?> aNode, StackState<And, StackState<Expression<?>, ? extends State>> aPrev) {
        super(aFactory, aNode, aPrev);
    }

    @Override
    public State visitElse(Else aElseSymbol) throws UnexpectedInputException {
        // The frame directly below holds the And symbol, and the one below that holds the left
        // expression.
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        // The reduction result lands on the state beneath all three popped symbols, not on either
        // operand's state.
        final State prev = stateState.getPrev();
        // For x AND y followed by Else, is receives x, the And symbol and y. Else is then
        // dispatched on the state reached after the goto.
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitElse(aElseSymbol);
    }

    @Override
    public State visitWhen(When aWhenSymbol) throws UnexpectedInputException {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitWhen(aWhenSymbol);
    }

    @Override
    public State visitOr(Or aOrSymbol) throws UnexpectedInputException {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitOr(aOrSymbol);
    }

    @Override
    public State visitAnd(And aAndSymbol) throws UnexpectedInputException {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitAnd(aAndSymbol);
    }

    public List<Object> stack() {
        // The order matches the input from left to right: left expression, And symbol, right
        // expression.
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        return Arrays.asList(new Object[]{stateState.getNode(), andState.getNode(), getNode()});
    }
}
