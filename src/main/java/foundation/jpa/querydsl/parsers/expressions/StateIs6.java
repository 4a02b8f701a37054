/*
 * Parser state for an expression followed by Is. A Null here leads to StateNull11, the target that
 * distinguishes this state from the other Is states.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs6 extends StackState<Is, StackState<Expression<?>, ? extends State>> {
    public StateIs6(SelectRules factory, Is node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol) {
        return new StateNull11(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> exprState = getPrev();
        // Returns two entries, expression first and Is second, taken from the predecessor and from
        // this state.
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }
}
