/*
 * Parser state holding an Expression that was just read, where the next token chooses between
 * shift and reduce. Or shifts into a new StateOr3 linked back to this state, and a closing RPar
 * reduces instead.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny3 extends StackState<Expression<?>, State> {
    public StateLogicalOrExpressionOfAny3(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The RPar is not consumed here; it is replayed on the state reached after the reduction.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitRPar(symbol);
    }

    public State visitOr(Or symbol) {
        return new StateOr3(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
