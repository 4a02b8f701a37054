/*
 * Parser state for an expression followed by Is. Null is the only symbol it accepts here, and it
 * pushes StateNull3 linked to this state. Because prev is typed to hold an Expression, stack() can
 * read it without a cast.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs2
        extends StackState<Is,StackState<Expression<?>,? extends State>> {

    public StateIs2(QueryRules factory, Is node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol)  {
        return new StateNull3(getFactory(), symbol, this);
    }

    /**
     * Lists nodes oldest first, expression then Is.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> first = getPrev();
        return Arrays.asList(first.getNode(), getNode());
    }
}
