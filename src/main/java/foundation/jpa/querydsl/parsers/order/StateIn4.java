/*
 * Parser stack entry for an In that follows an expression directly, with no Not between them; an
 * opening parenthesis moves on to StateLPar94.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn4
    extends StackState<In, StackState<Expression<?>, ? extends State>> {

    public StateIn4(OrderRules factory, In node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar94(getFactory(), symbol, this);
    }


    /**
     * Returns [expression, In], deepest first, read from the predecessor and then this node.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
