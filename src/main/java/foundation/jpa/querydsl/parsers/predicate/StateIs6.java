/*
 * Parser state for an expression then Is. Null is the only symbol it handles, moving to
 * StateNull11 with this state linked under it. The typed prev gives stack() direct access to the
 * expression.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs6
        extends StackState<Is,StackState<Expression<?>,? extends State>> {

    public StateIs6(QueryRules factory, Is node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol)  {
        return new StateNull11(getFactory(), symbol, this);
    }

    /**
     * Lists expression then Is, oldest first.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> first = getPrev();
        return Arrays.asList(first.getNode(), getNode());
    }
}
