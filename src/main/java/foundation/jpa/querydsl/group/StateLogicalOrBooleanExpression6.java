/*
 * Holds an or-level BooleanExpression above an opening parenthesis in one more context. A closing
 * parenthesis pushes StateRPar13, while an or pushes StateOr1 exactly as the other or-expression
 * states do. No other token has an override in this class.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrBooleanExpression6 extends StackState<BooleanExpression, StackState<LPar, ? extends State>> {
    public StateLogicalOrBooleanExpression6(GroupFactory factory, BooleanExpression symbol,
					    StackState<LPar, ? extends State> prev) {
        super(factory, symbol, prev);
    }

    @Override
    public State visitRPar(RPar rPar) {
        return new StateRPar13(getFactory(), rPar, this);
    }

    @Override
    public State visitOr(Or or) {
        return new StateOr1(getFactory(), or, this);
    }

    public List<Object> stack() {
        // Reads the single state underneath to pair its LPar with this expression, bottom first.
        StackState<LPar, ? extends State> st1 = getPrev();
        return Arrays.asList(st1.getNode(), getNode());
    }
}
