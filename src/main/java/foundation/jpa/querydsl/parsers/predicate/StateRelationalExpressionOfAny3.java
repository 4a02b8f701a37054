/*
 * Parser state holding a relational expression, reached where a closing parenthesis, Or or And may
 * follow. Each of those symbols reduces the held expression into a logical-and expression on the
 * previous state. The same symbol is then re-dispatched on the returned state, leaving the
 * lookahead unconsumed.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalExpressionOfAny3 extends StackState<Expression<?>, State> {

    public StateRelationalExpressionOfAny3(QueryRules aFactory, Expression<?> aNode, State aPrev) {
        super(aFactory, aNode, aPrev);
    }

    @Override
    public State visitRPar(RPar aParSymbol) throws UnexpectedInputException {
        // For (x) the ')' first causes x to reduce, and the state after the goto then reads ')'.
        return getPrev().visitLogicalAndExpressionOfAny((Expression<?>) getNode()).visitRPar(aParSymbol);
    }

    @Override
    public State visitOr(Or aOrSymbol) throws UnexpectedInputException {
        return getPrev().visitLogicalAndExpressionOfAny((Expression<?>) getNode()).visitOr(aOrSymbol);
    }

    @Override
    public State visitAnd(And aAndSymbol) throws UnexpectedInputException {
        return getPrev().visitLogicalAndExpressionOfAny((Expression<?>) getNode()).visitAnd(aAndSymbol);
    }

    public List<Object> stack() {
        // This state covers a single stack symbol.
        return Arrays.asList(new Object[]{getNode()});
    }
}
