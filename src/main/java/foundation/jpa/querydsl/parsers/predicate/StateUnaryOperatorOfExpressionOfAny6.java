/*
 * Parser state whose stack holds a Case, then an Expression, then a UnaryOperator on top, as its
 * nested StackState types spell out. Only the Else and When symbols are handled here, and each one
 * builds a successor state that keeps this one as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateUnaryOperatorOfExpressionOfAny6
        extends StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>
{
    public StateUnaryOperatorOfExpressionOfAny6(
            QueryRules factory,
            UnaryOperator<Expression<?>> node,
            StackState<Expression<?>, StackState<Case, ? extends State>> prev
    )
    {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol)
    {
        return new StateElse6(getFactory(), symbol, this);
    }

    @Override
    public State visitWhen(When symbol)
    {
        // Passing this as prev fits StateWhen2's constructor, which requires a UnaryOperator state
        // beneath the WHEN.
        return new StateWhen2(getFactory(), symbol, this);
    }

    /**
     * Returns the stacked symbols bottom to top: case, expression, operator.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack()
    {
        // The declared generic types give both getPrev() hops a typed result, so the Case node is
        // read from the state two links down.
        final StackState<Expression<?>, StackState<Case, ? extends State>> expressionState = getPrev();

        final StackState<Case, ? extends State> caseState = expressionState.getPrev();

        return Arrays.asList(
                caseState.getNode(),
                expressionState.getNode(),
                getNode()
        );
    }
}
