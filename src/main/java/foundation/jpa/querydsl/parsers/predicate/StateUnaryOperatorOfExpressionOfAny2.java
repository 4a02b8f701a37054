/*
 * Implements a parser state whose stack top, bottom to top, holds a Case, an operand Expression
 * and a UnaryOperator over expressions. It only shifts: Else leads to StateElse2 and When to
 * StateWhen2, and each new state gets this one as its predecessor, so the three entries remain
 * reachable beneath it.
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

public class StateUnaryOperatorOfExpressionOfAny2
        extends StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> {

    public StateUnaryOperatorOfExpressionOfAny2(
            QueryRules factory,
            UnaryOperator<Expression<?>> node,
            StackState<Expression<?>, StackState<Case, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else arg) {
        return new StateElse2(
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
     * Returns Case, operand and operator in stack order, bottom first, as a fixed-size list;
     * nothing below the Case is included.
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
