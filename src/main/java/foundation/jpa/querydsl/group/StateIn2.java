/*
 * Holds an In token preceded by a Not and, below that, an Expression; the prev type fixes this
 * three-level chain. LPar is the single override and shifts into StateLPar41.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn2 extends StackState<In, StackState<Not, StackState<Expression, ? extends State>>> {
    public StateIn2(GroupFactory factory, In node, StackState<Not, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar41(getFactory(), symbol, this);
    }

    /**
     * Walks two prev links down and returns the expression, the Not and the In in the order they
     * were pushed.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression, ? extends State>> not = getPrev();
        StackState<Expression, ? extends State> expr = not.getPrev();
        return Arrays.asList(expr.getNode(), not.getNode(), this.getNode());
    }
}
