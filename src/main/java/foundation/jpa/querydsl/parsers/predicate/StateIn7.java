/*
 * Parser state for an expression followed by In. Its prev is typed to hold an Expression node,
 * which lets stack() read it directly. Receiving an LPar pushes StateLPar173 over this state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn7
        extends StackState<In, StackState<Expression<?>,? extends State>> {

    public StateIn7(QueryRules factory, In node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol)  {
        return new StateLPar173(getFactory(), symbol, this);
    }

    /**
     * Lists the nodes in push order, expression then In.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> first = getPrev();
        return Arrays.asList(first.getNode(), getNode());
    }
}
