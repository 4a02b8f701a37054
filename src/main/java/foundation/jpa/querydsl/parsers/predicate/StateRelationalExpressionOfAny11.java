/*
 * Parser state holding a relational expression, reached where a closing parenthesis, Or, And or
 * Comma may follow. Each of those four symbols triggers the same reduction. The held expression is
 * handed to the previous state as a logical-and expression. The same symbol is then sent again to
 * the state that call returns, so this state never consumes the lookahead itself. Any other symbol
 * falls to the inherited handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalExpressionOfAny11 extends StackState<Expression<?>, State> {

    public StateRelationalExpressionOfAny11(QueryRules aFactory, Expression<?> aNode, State aPrev) {
        super(aFactory, aNode, aPrev);
    }

    @Override
    public State visitRPar(RPar aParSymbol) throws UnexpectedInputException {
        // For input (x) the ')' arrives here. x goes to the state below, and that state's
        // successor then handles the ')'.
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

    @Override
    public State visitComma(Comma aCommaSymbol) throws UnexpectedInputException {
        return getPrev().visitLogicalAndExpressionOfAny((Expression<?>) getNode()).visitComma(aCommaSymbol);
    }

    public List<Object> stack() {
        // One entry, because this state stands for a single symbol on the parse stack.
        return Arrays.asList(new Object[]{getNode()});
    }
}
