/*
 * Implements a parser state whose top entries, bottom to top, are a Case, an operand Expression
 * and a UnaryOperator over expressions. It only shifts: an Else moves to StateElse1 and a When to
 * StateWhen2, each new state taking this one as its predecessor, so all three entries stay on the
 * stack beneath it.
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

public class StateUnaryOperatorOfExpressionOfAny1
        extends StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> {

    public StateUnaryOperatorOfExpressionOfAny1(
            QueryRules factory,
            UnaryOperator<Expression<?>> node,
            StackState<Expression<?>, StackState<Case, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else arg) {
        return new StateElse1(
                getFactory(),
                arg,
                this
        );
    }

    @Override
    public State visitWhen(When arg) {
        return new StateWhen2(
                getFactory(),
                arg,
                this
        );
    }

    /**
     * Lists the Case, the operand and the operator in stack order, bottom first, as a fixed-size
     * list; entries below the Case are omitted.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<Case, ? extends State>> operand = getPrev();
        StackState<Case, ? extends State> case_ = operand.getPrev();
        return Arrays.asList(
                case_.getNode(),
                operand.getNode(),
                getNode()
        );
    }
}
