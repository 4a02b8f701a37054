/*
 * Parser state for an expression list inside parentheses after an identifier. It accepts a closing
 * parenthesis by creating StateRPar49 with this object as prev. stack() walks back through the
 * prev chain to collect the identifier, the open parenthesis and the list.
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

public class StateCommaSeparatedListOfExpressionOfAny11 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ?extends State>>> {
    public StateCommaSeparatedListOfExpressionOfAny11(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ?extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Only the closing parenthesis is overridden here, so any other symbol goes to the inherited
     * visit methods.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar49(getFactory(), symbol,this);
    }

    /**
     * Builds [identifier, lPar, list] for the reduction.
     */
    public List<Object> stack() {
        val lPar = getPrev();
        // The identifier state sits two prev links below the list.
        val identifier = (StackState<Identifier, ? extends State>)lPar.getPrev();
        return Arrays.asList(identifier.getNode(), lPar.getNode(),getNode());
    }
}
