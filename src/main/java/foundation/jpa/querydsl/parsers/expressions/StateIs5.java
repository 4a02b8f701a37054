/*
 * Parser state for an expression followed by Is. Reading Null pushes StateNull9 on top of this
 * state, and stack() lists the expression and Is.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs5 extends StackState<Is, StackState<Expression<?>, ? extends State>> {
    public StateIs5(SelectRules factory, Is node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol) {
        return new StateNull9(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Only one link down is needed, since Is sits directly on the expression.
        StackState<Expression<?>, ? extends State> exprState = getPrev();
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }
}
