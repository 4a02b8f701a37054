/*
 * Parser state for an expression followed by Is. The only symbol it handles is Null, which pushes
 * StateNull1 with this state beneath. The prev type guarantees that an Expression node lies
 * directly below.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs1
        extends StackState<Is,StackState<Expression<?>,? extends State>> {

    public StateIs1(QueryRules factory, Is node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol)  {
        return new StateNull1(getFactory(), symbol, this);
    }

    /**
     * Returns expression then Is, in push order.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> first = getPrev();
        return Arrays.asList(first.getNode(), getNode());
    }
}
