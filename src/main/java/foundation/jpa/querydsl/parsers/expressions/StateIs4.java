/*
 * Parser state for an expression followed by Is. A Null shifts into StateNull7, which keeps this
 * state as its predecessor so both earlier nodes stay reachable.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs4 extends StackState<Is, StackState<Expression<?>, ? extends State>> {
    public StateIs4(SelectRules factory, Is node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol) {
        return new StateNull7(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The immediate predecessor is the state that holds the expression under Is.
        StackState<Expression<?>, ? extends State> exprState = getPrev();
        // Order is expression, then Is.
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }
}
