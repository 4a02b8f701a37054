/*
 * Parser state for an identifier, open parenthesis and expression list. It moves to StateRPar55 on
 * a closing parenthesis, and stack() reports those three symbols in the order they appeared.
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

public class StateCommaSeparatedListOfExpressionOfAny12 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ?extends State>>> {
    public StateCommaSeparatedListOfExpressionOfAny12(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ?extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * This is the single transition defined here. Other symbols use the inherited visit methods.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar55(getFactory(), symbol,this);
    }

    /**
      * Returns the three symbols in source order, found by walking two prev links back through the
      * cast.
     */
    public List<Object> stack() {
        val lPar = getPrev();
        val identifier = (StackState<Identifier, ? extends State>)lPar.getPrev();
        // The list comes back fixed-size from Arrays.asList, so callers cannot add or remove
        // entries.
        return Arrays.asList(identifier.getNode(), lPar.getNode(),getNode());
    }
}
