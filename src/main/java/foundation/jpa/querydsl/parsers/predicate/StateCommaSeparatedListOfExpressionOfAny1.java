/*
 * Parser state for a completed expression list that follows an identifier and an open parenthesis.
 * Its only transition, on a closing parenthesis, leads to StateRPar5. stack() gathers all three
 * symbols.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import lombok.val;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny1 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ?extends State>>> {
    public StateCommaSeparatedListOfExpressionOfAny1(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ?extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Symbols other than RPar fall to the inherited visit methods.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar5(getFactory(), symbol,this);
    }

    public List<Object> stack() {
        val lPar = getPrev();
        // Two links back from the list is the identifier state, and the cast restores its node
        // type.
        val identifier = (StackState<Identifier, ? extends State>)lPar.getPrev();
        return Arrays.asList(identifier.getNode(), lPar.getNode(), getNode());
    }
}
