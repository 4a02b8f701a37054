/*
 * Parser state for an expression then In, where an LPar leads to StateLPar196. Other symbols fall
 * to the inherited visit behaviour.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn8
        extends StackState<In, StackState<Expression<?>,? extends State>> {

    public StateIn8(QueryRules factory, In node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol)  {
        return new StateLPar196(getFactory(), symbol, this);
    }

    /**
     * Returns a two-element list, the expression from the link below and then this In node.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> first = getPrev();
        return Arrays.asList(first.getNode(), getNode());
    }
}
