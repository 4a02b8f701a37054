/*
 * Holds a parsed list of expressions sitting on a left parenthesis, then an In, then an
 * expression, linked through prev. Reading a right parenthesis pushes StateRPar103 above it.
 * stack() reads the three lower nodes and this one.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny30 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {

    public StateCommaSeparatedListOfExpressionOfAny30(OrderRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }
  
    public State visitRPar(RPar symbol) {
        return new StateRPar103(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The constructor's parameter type fixes this three-link chain, which the raw cast and
        // getPrev() steps follow.
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> lPar = (StackState)getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> in = lPar.getPrev();
        StackState<Expression<?>, ? extends State> expression = in.getPrev();
        // Returns [expression, In, parenthesis, list], deepest first, as a fixed-size list.
        return Arrays.asList(expression.getNode(), in.getNode(), lPar.getNode(), getNode());
    }
}
