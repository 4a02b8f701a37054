/*
 * Parser state for an expression above a When entry, which itself sits above a unary operator. Its
 * overridden transition shifts a Then into StateThen2 linked back to this state, so the operator,
 * When and expression all stay on the stack for a later reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Then;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny36 extends StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>> {

    public StateExpressionOfAny36(OrderRules factory, Expression<?> node, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(final Then symbol) {
        return new StateThen2(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Two getPrev steps reach the unary operator entry, so the list reads operator, When,
     * expression.
     */
    public List<Object> stack() {
        StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> prev = getPrev();
        StackState<UnaryOperator<Expression<?>>, ? extends State> prevPrev = prev.getPrev();
        return Arrays.asList(
                prevPrev.getNode(), prev.getNode(), getNode()
        );
    }
}
