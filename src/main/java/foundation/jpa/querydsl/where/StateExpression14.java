/*
 * Parser state for an expression that becomes a comma separated list on its own. When a closing
 * parenthesis or a comma follows, NonEmpty.Rules.is wraps the expression into a one-element list
 * and hands it to the state below. The same token is then replayed on the state that returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression14 extends StackState<Expression, State> {
    public StateExpression14(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitCommaSeparatedNonEmptyListOfExpression(NonEmpty.Rules.is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitCommaSeparatedNonEmptyListOfExpression(NonEmpty.Rules.is(getNode())).visitComma(symbol);
    }

    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
