/*
 * Parser state for an expression list preceded by an identifier and an open parenthesis. A closing
 * parenthesis moves on to StateRPar42, and stack() returns the three earlier symbols.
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

public class StateCommaSeparatedListOfExpressionOfAny10 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ?extends State>>> {
    public StateCommaSeparatedListOfExpressionOfAny10(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ?extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * RPar is the only symbol overridden here. Every other symbol is left to the inherited visit
     * methods.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar42(getFactory(), symbol,this);
    }

    /**
      * Returns identifier, open parenthesis and the list in source order. The cast depends on the
      * constructor's prev type.
     */
    public List<Object> stack() {
        val lPar = getPrev();
        val identifier = (StackState<Identifier, ? extends State>)lPar.getPrev();
        // Arrays.asList returns a fixed-size list, so a caller cannot append to it.
        return Arrays.asList(identifier.getNode(), lPar.getNode(),getNode());
    }
}
