/*
 * Parser state holding a relational expression, reached where Else, When, Or or And may follow.
 * Any of those four symbols reduces the held expression: it goes to the previous state as a
 * logical-and expression. The same symbol is then passed to the state that returns, so the
 * lookahead is read again after the goto.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalExpressionOfAny66 extends StackState<Expression<?>, State> {

    public StateRelationalExpressionOfAny66(QueryRules aFactory, Expression<?> aNode, State aPrev) {
        super(aFactory, aNode, aPrev);
    }

    @Override
    public State visitElse(Else aElseSymbol) throws UnexpectedInputException {
        // For x followed by Else, x becomes a logical-and expression first, and Else is handled by
        // the state reached afterwards.
        return getPrev().visitLogicalAndExpressionOfAny((Expression<?>) getNode()).visitElse(aElseSymbol);
    }

    @Override
    public State visitWhen(When aWhenSymbol) throws UnexpectedInputException {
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
