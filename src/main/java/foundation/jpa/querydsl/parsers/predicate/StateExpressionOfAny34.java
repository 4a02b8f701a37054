/*
 * Parser state that holds the final expression of a Case construct laid out as Case, expression,
 * unary operator, Else, expression. At the end of input it reduces these five frames into one
 * expression and continues from the state beneath the Case. stack() reads the same five frames
 * without changing anything.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny34 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {

    public StateExpressionOfAny34(
            QueryRules factory,
            Expression<?> node,
            StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End end) throws UnexpectedInputException {
        // Walks four getPrev links down to the Case frame. The state below it is where parsing
        // resumes, so the five frames above are left out of the new chain.
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> else1 = this.getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> unaryOperator = else1.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> expressionOfAny1 = unaryOperator.getPrev();
        StackState<Case, ? extends State> case1 = expressionOfAny1.getPrev();
        State state = case1.getPrev();
        // The factory's is1 builds the replacement expression from the five nodes in push order.
        // The state below then visits that expression, and because the reduction does not consume
        // the End, the same End is passed on to the resulting state.
        return state.visitExpressionOfAny(this.getFactory()
                .is1(case1.getNode(), expressionOfAny1.getNode(), unaryOperator.getNode(), else1.getNode(), this.getNode())
        ).visitEnd(end);
    }

    public List<Object> stack() {
        // This is the same four-step walk as in visitEnd, but it only reads nodes and reduces
        // nothing.
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> else1 = this.getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> unaryOperator = else1.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> expressionOfAny1 = unaryOperator.getPrev();
        StackState<Case, ? extends State> case1 = expressionOfAny1.getPrev();
        // The five nodes are returned from Case at the bottom to this expression at the top.
        return Arrays.asList(case1.getNode(), expressionOfAny1.getNode(), unaryOperator.getNode(), else1.getNode(), this.getNode());
    }
}
