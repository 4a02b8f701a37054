/*
 * Parser state for the final expression of a Case form after its Else. When a When symbol arrives,
 * the state reduces the five cells it holds (Case, expression, unary operator, Else, expression)
 * into one expression. It then gives that expression to the state under the Case and replays the
 * When there, so the symbol is handled as lookahead, not consumed here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * From top to bottom, the nested generic type fixes the chain below this cell as Else, unary
 * operator, expression, Case, and then any state.
 */
public class StateExpressionOfAny67 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {

    public StateExpressionOfAny67(SelectRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> elseStack = getPrev();
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> operatorStack = elseStack.getPrev();
        final StackState<Expression<?>, StackState<Case, ? extends State>> expressionStack = operatorStack.getPrev();
        final StackState<Case, ? extends State> caseStack = expressionStack.getPrev();
        // This is the state that was active before the Case was read. It receives the reduced
        // expression as if the expression had just been parsed.
        final State rest = caseStack.getPrev();
        // The arguments follow stack order. For example, with cells Case, e1, op, Else, e2, the
        // call is is1(Case, e1, op, Else, e2), and the top node is passed as a raw Expression.
        final Expression<?> expression = getFactory().is1(caseStack.getNode(), expressionStack.getNode(), operatorStack.getNode(), elseStack.getNode(), (Expression) getNode());
        // This is the goto step followed by re-dispatch: the state that visitExpressionOfAny
        // returns handles the same When.
        return rest.visitExpressionOfAny(expression).visitWhen(symbol);
    }

    /**
     * Lists all five nodes in the same bottom-to-top order that the reduction uses.
     */
    public List<Object> stack() {
        final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> elseStack = getPrev();
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> operatorStack = elseStack.getPrev();
        final StackState<Expression<?>, StackState<Case, ? extends State>> expressionStack = operatorStack.getPrev();
        final StackState<Case, ? extends State> caseStack = expressionStack.getPrev();
        return Arrays.asList(caseStack.getNode(), expressionStack.getNode(), operatorStack.getNode(), elseStack.getNode(), getNode());
    }

}
