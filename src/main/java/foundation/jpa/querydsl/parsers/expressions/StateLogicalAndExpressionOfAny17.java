/*
 * Parser state holding an AND-level expression where Then or Or may follow. Both reduce the node
 * unchanged to a logical-OR expression in the previous state and replay the token there, while And
 * shifts to StateAnd6.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny17 extends StackState<Expression<?>, State> {

    public StateLogicalAndExpressionOfAny17(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Then is not consumed here. It is replayed only after prev has taken the reduced expression,
     * so the state that accepts Then sees a complete logical-OR condition.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {

        return new StateAnd6(getFactory(), symbol, this);
    }

    /**
     * Only this node is returned, because prev is an untyped State.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
