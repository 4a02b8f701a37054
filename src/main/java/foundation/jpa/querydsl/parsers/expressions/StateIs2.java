/*
 * Parser state for an expression followed by Is. It has the same shape as the other Is states
 * except that a Null leads to StateNull3.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs2 extends StackState<Is, StackState<Expression<?>, ? extends State>> {
    public StateIs2(SelectRules factory, Is node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol) {
        return new StateNull3(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // One getPrev step reaches the expression, giving a two-entry list ordered expression,
        // then Is.
        StackState<Expression<?>, ? extends State> exprState = getPrev();
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }
}
