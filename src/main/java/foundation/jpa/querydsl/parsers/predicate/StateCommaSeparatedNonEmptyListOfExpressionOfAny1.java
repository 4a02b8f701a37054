/*
 * Parser state holding a non-empty expression list that can either grow on a Comma or be closed by
 * a closing parenthesis. Its predecessor is an untyped State, so it only knows its own node.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedNonEmptyListOfExpressionOfAny1 extends StackState<List<Expression<?>>, State> {
    public StateCommaSeparatedNonEmptyListOfExpressionOfAny1(QueryRules factory, List<Expression<?>> node,  State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces before shifting. The list is wrapped by CommaSeparated.Rules.is and handed to the
     * previous state, then the same RPar is replayed on the resulting state, so the parenthesis is
     * not consumed here.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous
               .visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is(getNode()))
               .visitRPar(symbol);
    }
    /**
     * Shifts the comma into StateComma1 with this list still on the stack below it.
     */
    public State visitComma(Comma symbol){
        return new StateComma1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
        
    }
}
