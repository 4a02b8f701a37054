/*
 * Parser stack state with a list of expressions above an Identifier and a left parenthesis; a
 * closing parenthesis moves it to StateRPar86.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import lombok.val;

import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny24 extends StackState<java.util.List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {

    /**
     * The type of prev requires the LPar directly beneath, with the Identifier under that.
     */
    public StateCommaSeparatedListOfExpressionOfAny24(QueryRules factory, java.util.List<Expression<?>> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar (RPar startNode115) {
        return new StateRPar86(getFactory(), startNode115, this);
    }

    public List<Object> stack() {
        val state1 = getPrev();
        val state0 = state1.getPrev();
        // Returns Identifier, LPar, list, deepest first.
        return java.util.Arrays.asList(state0.getNode(), state1.getNode(), getNode());
    }
}
