/*
 * Parser state for the final expression of a CASE form whose stack below holds Case, an
 * expression, a UnaryOperator and Else. On a Then symbol it reduces those five entries into one
 * expression through the factory's is1 rule. The result goes to the state beneath Case.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny109 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {

    public StateExpressionOfAny109(OrderRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * The four prev steps run from the top down, and each step's declared type fixes what that
     * depth must hold. The constructor's prev argument therefore has to match this shape.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        @SuppressWarnings("unchecked")
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> elseState = this.getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> operatorState = elseState.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> expressionState = operatorState.getPrev();
        StackState<Case, ? extends State> caseState = (StackState<Case, ? extends State>) expressionState.getPrev();
        // The state under Case outlives the reduction: the five entries are dropped and the built
        // expression is pushed onto it.
        State outerState = caseState.getPrev();
        // Then is not consumed here. It is replayed on the state that visitExpressionOfAny
        // returns, which decides whether to shift or reduce further.
        return outerState.visitExpressionOfAny(
            this.getFactory().is1(
                caseState.getNode(),
                expressionState.getNode(),
                operatorState.getNode(),
                elseState.getNode(),
                this.getNode()
            )
        ).visitThen(
            symbol
        );
    }

    /**
     * Lists the nodes bottom to top, in the same order they are passed to is1.
     */
    public List<Object> stack() {
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> elseState = this.getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> operatorState = elseState.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> expressionState = operatorState.getPrev();
        StackState<Case, ? extends State> caseState = (StackState<Case, ? extends State>) expressionState.getPrev();
        return Arrays.asList(
            caseState.getNode(),
            expressionState.getNode(), operatorState.getNode(),
            elseState.getNode(),
            this.getNode()
        );
    }
}
