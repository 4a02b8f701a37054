/*
 * Parser state for the right operand of an expression, And, expression sequence, reached where a
 * closing parenthesis, Or or And may follow. Each of these symbols reduces all three stack symbols
 * at once. The is rule combines the left expression, And and this node, and the result goes as a
 * logical-and expression to the state beneath the left operand. The triggering symbol is then sent
 * again to the state that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalExpressionOfAny30 extends StackState<Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>> {

    public StateRelationalExpressionOfAny30(QueryRules aFactory, Expression<?> aNode, StackState<And, StackState<Expression<?>, ? extends State>> aPrev) {
        super(aFactory, aNode, aPrev);
    }

    @Override
    public State visitRPar(RPar aParSymbol) throws UnexpectedInputException {
        // The generic prev type fixes the frames below as And over expression, so these two
        // getPrev steps cannot land on another shape.
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        // For (a AND b) the ')' makes is combine a, And and b. The ')' is then handled after the
        // goto.
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitRPar(aParSymbol);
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
        // Rebuilds the three covered symbols in input order.
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        return Arrays.asList(new Object[]{stateState.getNode(), andState.getNode(), getNode()});
    }
}
