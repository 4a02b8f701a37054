/*
 * Parser state holding an Expression that was just read, at a point where Else or When may follow.
 * Either of those reduces the node through isX and hands it to the previous state, while Or shifts
 * into a new StateOr6 chained to this state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny59 extends StackState<Expression<?>, State> {
    public StateLogicalOrExpressionOfAny59(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Else and When reduce in the same way; only the replayed token differs.
     */
    public State visitElse(Else symbol) throws UnexpectedInputException {
        return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitElse(symbol);
    }

    public State visitWhen(When symbol) throws UnexpectedInputException {
        return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitWhen(symbol);
    }

    public State visitOr(Or symbol) {
        return new StateOr6(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
