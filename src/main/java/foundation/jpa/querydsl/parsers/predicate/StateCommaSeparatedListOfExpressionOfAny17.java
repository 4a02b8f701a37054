/*
 * Parser stack state with a list of expressions above an expression, a Dot, an Identifier and a
 * left parenthesis; a closing parenthesis moves it to StateRPar70.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import lombok.val;

import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny17 extends StackState<java.util.List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {

    public StateCommaSeparatedListOfExpressionOfAny17(QueryRules factory, java.util.List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * The new state takes this one as its predecessor, so all five symbols stay reachable from it.
     */
    @Override
    public State visitRPar (RPar startNode50) {
        return new StateRPar70(getFactory(), startNode50, this);
    }

    public List<Object> stack() {
        val state3 = getPrev();
        val state2 = state3.getPrev();
        val state1 = state2.getPrev();
        val state0 = state1.getPrev();
        // Order is deepest first: expression, Dot, Identifier, LPar, list.
        return java.util.Arrays.asList(state0.getNode(), state1.getNode(), state2.getNode(), state3.getNode(), getNode());
    }
}
