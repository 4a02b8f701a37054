/*
 * Parser state for an expression followed by Is. The one transition it defines accepts Null,
 * creating StateNull1 on top of this state, and stack() reports the expression and Is.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs1 extends StackState<Is, StackState<Expression<?>, ? extends State>> {
    public StateIs1(SelectRules factory, Is node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol) {
        // With this state as its predecessor, the Null state can reach both the Is and the
        // expression beneath it.
        return new StateNull1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> exprState = getPrev();
        // Returns the expression then Is, bottom to top.
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }
}
