/*
 * Parser state for an Expression above a When above a unary expression operator; a Then shifts
 * into StateThen2.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Then;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny36 extends StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>> {

    public StateExpressionOfAny36(SelectRules factory, Expression<?> node, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) {
        // Keeping this as prev leaves the operator, When and Expression under the Then entry.
        return new StateThen2(getFactory(), symbol, this);
    }

    /**
     * Two prev steps reach the operator; nodes come out bottom first: operator, When, Expression.
     */
    public List<Object> stack() {
        var when = getPrev();
        var unary = when.getPrev();
        return Arrays.asList(unary.getNode(), when.getNode(), getNode());
    }
}
