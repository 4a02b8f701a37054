/*
 * Implements a parser state whose top three entries, bottom to top, are a Case, an operand
 * Expression and a UnaryOperator over expressions. It only shifts: Else goes to StateElse3, When
 * goes to StateWhen2, and each new state links back to this one as its predecessor, so these
 * entries stay on the stack.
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

public class StateUnaryOperatorOfExpressionOfAny3
        extends StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> {

    public StateUnaryOperatorOfExpressionOfAny3(
            QueryRules factory,
            UnaryOperator<Expression<?>> node,
            StackState<Expression<?>, StackState<Case, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else arg) {
        return new StateElse3(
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
     * Gives the Case, the operand and the operator, bottom first, as a fixed-size list; entries
     * under the Case are not part of it.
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
