/*
 * Parser state for an expression, Not and In, stacked in that order as nested StackState links. An
 * LPar continues the parse in StateLPar250 with this state as its prev. The typed chain lets
 * stack() reach the expression two links down without casting.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn9
        extends StackState<In, StackState<Not, StackState<Expression<?>,? extends State>>> {

    public StateIn9(QueryRules factory, In node, StackState<Not, StackState<Expression<?>,? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol)  {
        return new StateLPar250(getFactory(), symbol, this);
    }

    /**
     * Collects nodes oldest first, expression, Not, In, by walking two links down.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> first = getPrev();
        StackState<Expression<?>, ? extends State> second = first.getPrev();
        return Arrays.asList(second.getNode(), first.getNode(), getNode());
    }
}
