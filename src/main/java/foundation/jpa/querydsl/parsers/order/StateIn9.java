/*
 * Parser stack entry above an expression, a Not and an In; an opening parenthesis continues to
 * StateLPar251, and stack() recovers all three symbols through the typed predecessor chain.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn9
    extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {

    public StateIn9(OrderRules factory, In node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar251(getFactory(), symbol, this);
    }


    /**
     * getPrev() is the Not entry and its predecessor is the expression, which gives the list
     * expression, Not, In.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrev = prev.getPrev();
        return Arrays.asList(prevPrev.getNode(), prev.getNode(), getNode());
    }
}
