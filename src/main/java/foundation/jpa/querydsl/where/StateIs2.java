/*
 * Same shape as StateIs1, an Is above a state holding an Expression, except that Null shifts to
 * StateNull3 instead of StateNull1.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs2 extends StackState<Is, StackState<Expression, ? extends State>> {
    public StateIs2(QueryFactory factory, Is node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitNull(Null symbol) {
        return new StateNull3(getFactory(), symbol, this);
    }

    /**
     * Two nodes are returned, the expression first and then the Is.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), this.getNode());
    }
}
