/*
 * Holds an or-level BooleanExpression sitting directly on an opening parenthesis and only shifts.
 * A closing parenthesis pushes StateRPar1 to close the group, and an or pushes StateOr1 so a
 * further term can be joined to the expression.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrBooleanExpression1 extends StackState<BooleanExpression, StackState<LPar, ? extends State>> {
    public StateLogicalOrBooleanExpression1(GroupFactory factory, BooleanExpression symbol,
					    StackState<LPar, ? extends State> prev) {
        super(factory, symbol, prev);
    }

    @Override
    public State visitRPar(RPar rPar) {
        return new StateRPar1(getFactory(), rPar, this);
    }

    @Override
    public State visitOr(Or or) {
        return new StateOr1(getFactory(), or, this);
    }

    public List<Object> stack() {
        // Returns the parenthesis first, then the expression, bottom of the stack first.
        StackState<LPar, ? extends State> st1 = getPrev();
        return Arrays.asList(st1.getNode(), getNode());
    }
}
