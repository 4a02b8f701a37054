/*
 * Parser stack state holding a list of expressions that sits above an expression, an In and a left
 * parenthesis; a closing parenthesis moves it on.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import lombok.val;

import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny19 extends StackState<java.util.List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {

    public StateCommaSeparatedListOfExpressionOfAny19(QueryRules factory, java.util.List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the RPar into StateRPar75, linked back to this state.
     */
    @Override
    public State visitRPar (RPar startNode65) {
        return new StateRPar75(getFactory(), startNode65, this);
    }

    public List<Object> stack() {
        val state2 = getPrev();
        val state1 = state2.getPrev();
        val state0 = state1.getPrev();
        // Returns expression, In, LPar and list, deepest first, as a fixed-size list.
        return java.util.Arrays.asList(state0.getNode(), state1.getNode(), state2.getNode(), getNode());
    }
}
