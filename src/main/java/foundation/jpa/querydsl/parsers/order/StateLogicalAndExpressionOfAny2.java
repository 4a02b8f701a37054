/*
 * State for an AND-level expression standing alone, with no OR operand pending beneath it. A When
 * or Or lookahead promotes it unchanged to an OR-level expression on the state below and replays
 * the token there. An And lookahead shifts into StateAnd2, the same continuation that
 * StateLogicalAndExpressionOfAny18 uses.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny2 extends StackState<Expression<?>, State> {

    public StateLogicalAndExpressionOfAny2(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {

        return new StateAnd2(getFactory(), symbol, this);
    }

    /**
     * Only the single expression makes up the right-hand side here.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
