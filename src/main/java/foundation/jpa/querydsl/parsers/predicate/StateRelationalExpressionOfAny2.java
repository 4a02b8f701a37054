/*
 * Parser state holding a relational expression, reached where When, Or or And may follow. Each of
 * those symbols reduces the held expression to a logical-and expression on the previous state. The
 * symbol is then sent again to the state that returns, so this state does not consume it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalExpressionOfAny2 extends StackState<Expression<?>, State> {

    public StateRelationalExpressionOfAny2(QueryRules aFactory, Expression<?> aNode, State aPrev) {
        super(aFactory, aNode, aPrev);
    }

    @Override
    public State visitWhen(When aWhenSymbol) throws UnexpectedInputException {
        // The goto result decides how When is handled; this state only performs the reduction.
        return getPrev().visitLogicalAndExpressionOfAny((Expression<?>) getNode()).visitWhen(aWhenSymbol);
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
