/*
 * Parser state for a Not that follows an expression. A following Null or In is shifted as a new
 * state that keeps this one beneath it, so the later reduction can reach both the expression and
 * the Not.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateNot2 extends StackState<Not, StackState<Expression, ? extends State>> {
    public StateNot2(GroupFactory factory, Not node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(final Null symbol) {
        return new StateNull2(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(final In symbol) {
        return new StateIn2(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        var prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
