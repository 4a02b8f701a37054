/*
 * Parser state holding an expression, Not and In, with the prev type nesting Not over the
 * expression so their order is fixed by the compiler. Only an LPar is handled, pushing
 * StateLPar164 on top.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn6
        extends StackState<In, StackState<Not, StackState<Expression<?>,? extends State>>> {

    public StateIn6(QueryRules factory, In node, StackState<Not, StackState<Expression<?>,? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol)  {
        // Giving the new state this as prev keeps the whole expression, Not, In chain reachable
        // from it.
        return new StateLPar164(getFactory(), symbol, this);
    }

    /**
     * Returns the nodes oldest first, expression, Not, In, matching the order the reduction
     * expects.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> first = getPrev();
        StackState<Expression<?>, ? extends State> second = first.getPrev();
        return Arrays.asList(second.getNode(), first.getNode(), getNode());
    }
}
