/*
 * Implements a parser state whose top entries, bottom to top, are a Case, an operand Expression
 * and a UnaryOperator over expressions. It reduces nothing; Else shifts to StateElse4 and When to
 * StateWhen2, each new state receiving this one as its predecessor, so the Case, operand and
 * operator stay beneath it.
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

public class StateUnaryOperatorOfExpressionOfAny4
        extends StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> {

    public StateUnaryOperatorOfExpressionOfAny4(
            QueryRules factory,
            UnaryOperator<Expression<?>> node,
            StackState<Expression<?>, StackState<Case, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else arg) {
        return new StateElse4(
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
     * Returns the Case, operand and operator in stack order, bottom first, as a fixed-size list;
     * deeper entries are left out.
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
