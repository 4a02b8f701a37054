/*
 * Parser state holding a logical-and expression whose predecessor may be any State. On End or Or
 * it reduces: the same node is passed unchanged to the predecessor's logical-or goto, with no
 * factory call, and the lookahead is replayed on the state that comes back. On And it shifts.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny1 extends StackState<Expression<?>, State> {
    
    public StateLogicalAndExpressionOfAny1(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for input a followed by End, the predecessor receives a as a logical-or expression,
     * and its goto state then sees End.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {
        return new StateAnd1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
