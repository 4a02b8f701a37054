/*
 * Parser state holding a logical-and expression where Then closes the condition. On Then or Or it
 * passes the node unchanged to the predecessor's logical-or goto and replays the lookahead on the
 * result. On And it shifts to StateAnd6, so the and chain extends first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny16 extends StackState<Expression<?>, State> {
    
    public StateLogicalAndExpressionOfAny16(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * With Then as the lookahead, no further operator can join this expression, so the node is
     * final when it is reduced.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {
        return new StateAnd6(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
