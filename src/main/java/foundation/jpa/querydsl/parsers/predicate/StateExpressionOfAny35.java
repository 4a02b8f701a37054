/*
 * Parser state for an expression that follows a When, which itself follows a unary operator on
 * expressions. It shifts only a Then, which leads to StateThen2.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Then;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny35 extends StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>> {

    public StateExpressionOfAny35(
            QueryRules factory,
            Expression<?> node,
            StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then then) {
        // The Then frame keeps this state as its predecessor, so the operator, When and expression
        // stay reachable through getPrev.
        return new StateThen2(this.getFactory(), then, this);
    }

    public List<Object> stack() {
        StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> when = this.getPrev();
        StackState<UnaryOperator<Expression<?>>, ? extends State> unaryOperator = when.getPrev();
        // Nodes are listed from the operator at the bottom, two links down, up to this expression.
        return Arrays.asList(unaryOperator.getNode(), when.getNode(), this.getNode());
    }
}
