/*
 * Parser state holding an array of expressions, for which only the End marker is handled here,
 * moving to a successor that links back to this state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StateArrayOfExpressionOfAny1 extends StackState<Expression<?>[], State> {
    public StateArrayOfExpressionOfAny1(SelectRules factory, Expression<?>[] node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) {
        return new StateEnd1(getFactory(), symbol, this);
    }

    /**
     * The array's elements become the stack entries one for one, so an empty array gives an empty
     * list.
     */
    public List<Object> stack() {
        return Arrays.asList((Object[]) getNode());
    }
}
