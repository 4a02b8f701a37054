/*
 * Parser state holding an Expression that was just read, where the next token chooses between
 * shift and reduce. Or shifts into a new StateOr2 linked back to this state, and When reduces.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny2 extends StackState<Expression<?>, State> {
    public StateLogicalOrExpressionOfAny2(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The node is reduced through isX first, and then When is replayed on whatever state the
     * previous state's goto returns.
     */
    public State visitWhen(When symbol) throws UnexpectedInputException {
        return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitWhen(symbol);
    }

    public State visitOr(Or symbol) {
        return new StateOr2(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
