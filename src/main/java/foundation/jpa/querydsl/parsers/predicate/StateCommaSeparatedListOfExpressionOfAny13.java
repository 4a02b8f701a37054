/*
 * Parser stack state for a list of expressions lying on top of an expression, a Not, an In and a
 * left parenthesis; only a closing parenthesis has a move defined here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import lombok.val;

import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny13 extends StackState<java.util.List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> {

    public StateCommaSeparatedListOfExpressionOfAny13(QueryRules factory, java.util.List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the RPar into a StateRPar61 that links back to this state.
     */
    @Override
    public State visitRPar (RPar startNode3) {
        return new StateRPar61(getFactory(), startNode3, this);
    }

    public List<Object> stack() {
        val state3 = getPrev();
        val state2 = state3.getPrev();
        val state1 = state2.getPrev();
        val state0 = state1.getPrev();
        // Four getPrev steps reach the bottom; the fixed-size list runs expression, Not, In, LPar,
        // list.
        return java.util.Arrays.asList(state0.getNode(), state1.getNode(), state2.getNode(), state3.getNode(), getNode());
    }
}
