/*
 * Parser state holding a relational expression, reached where Then, Or or And may follow. On any
 * of these symbols it reduces: the held expression goes to the previous state as a logical-and
 * expression. The same symbol is then passed on to whatever state that returns, leaving the
 * lookahead unconsumed.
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

public class StateRelationalExpressionOfAny17 extends StackState<Expression<?>, State> {

    public StateRelationalExpressionOfAny17(QueryRules aFactory, Expression<?> aNode, State aPrev) {
        super(aFactory, aNode, aPrev);
    }

    @Override
    public State visitThen(Then aThenSymbol) throws UnexpectedInputException {
        // For x followed by Then, x becomes a logical-and expression first, and only the state
        // after that handles Then.
        return getPrev().visitLogicalAndExpressionOfAny((Expression<?>) getNode()).visitThen(aThenSymbol);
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
