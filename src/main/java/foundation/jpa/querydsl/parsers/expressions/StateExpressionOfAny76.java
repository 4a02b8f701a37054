/*
 * Parser state for the final expression of a Case form after its Else. When a closing parenthesis
 * arrives, the state collapses the five cells (Case, expression, unary operator, Else, expression)
 * into one expression. It then gives that expression to the state under the Case and replays the
 * parenthesis there, so an enclosing state can match it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * The generic chain fixes the cells below as Else, unary operator, expression and Case, from top
 * to bottom, followed by any earlier state.
 */
public class StateExpressionOfAny76 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {

    public StateExpressionOfAny76(SelectRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> elseStack = getPrev();
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> operatorStack = elseStack.getPrev();
        final StackState<Expression<?>, StackState<Case, ? extends State>> expressionStack = operatorStack.getPrev();
        final StackState<Case, ? extends State> caseStack = expressionStack.getPrev();
        // The state in front of the Case cell, which takes the reduced expression as a freshly
        // parsed symbol.
        final State rest = caseStack.getPrev();
        // The arguments are passed in stack order. For example, for cells Case, e1, op, Else, e2,
        // the call is is1(Case, e1, op, Else, e2), with e2 cast to a raw Expression.
        final Expression<?> expression = getFactory().is1(caseStack.getNode(), expressionStack.getNode(), operatorStack.getNode(), elseStack.getNode(), (Expression) getNode());
        // First the goto on the reduced expression, then the same RPar is dispatched to the state
        // that results.
        return rest.visitExpressionOfAny(expression).visitRPar(symbol);
    }

    /**
     * Lists the five nodes from bottom to top, in the same order the reduction consumes them.
     */
    public List<Object> stack() {
        final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> elseStack = getPrev();
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> operatorStack = elseStack.getPrev();
        final StackState<Expression<?>, StackState<Case, ? extends State>> expressionStack = operatorStack.getPrev();
        final StackState<Case, ? extends State> caseStack = expressionStack.getPrev();
        return Arrays.asList(caseStack.getNode(), expressionStack.getNode(), operatorStack.getNode(), elseStack.getNode(), getNode());
    }

}
