/*
 * Holds a Not token that follows an expression. Only Null or In may come next, and each pushes a
 * new state with this one beneath it, keeping both the expression and the Not on the stack.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateNot12 extends  StackState<Not, StackState<Expression<?>, ? extends State>> {
    public StateNot12(SelectRules factory, Not node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Null shifts to StateNull6 and leaves the expression and the Not for a later reduction.
     */
    public State visitNull(Null symbol) {
        return new StateNull6(getFactory(), symbol, this);
    }

    /**
     * In shifts to StateIn6 the same way.
     */
    public State visitIn(In symbol) {
        return new StateIn6(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The expression state is reached through getPrev(), so the list reads expression then
        // Not, bottom to top.
        final StackState<Expression<?>, ? extends State> left2 = getPrev();
        return Arrays.asList(left2.getNode(), getNode());
    }
}
