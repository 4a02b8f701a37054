/*
 * Parser state for a stack ending in an expression and Is. The one transition defined here is for
 * Null, pushing StateNull5 with this state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs3 extends StackState<Is, StackState<Expression<?>, ? extends State>> {
    public StateIs3(SelectRules factory, Is node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol) {
        return new StateNull5(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The list is built bottom to top: the predecessor's expression, then this Is.
        StackState<Expression<?>, ? extends State> exprState = getPrev();
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }
}
