/*
 * Parser stack entry sitting above an expression, a Not and an In. Its single transition takes an
 * opening parenthesis, and the typed chain of predecessors lets stack() reach two links back.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn3
    extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {

    public StateIn3(OrderRules factory, In node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the parenthesis: StateLPar86 is built with this state as its predecessor, so the
     * stack grows by one link.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar86(getFactory(), symbol, this);
    }


    /**
     * Returns the symbols this state covers, oldest first: expression, Not, In.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrev = prev.getPrev();
        return Arrays.asList(prevPrev.getNode(), prev.getNode(), getNode());
    }
}
