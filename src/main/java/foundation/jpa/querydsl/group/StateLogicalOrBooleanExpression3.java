/*
 * Holds an or-level BooleanExpression inside a parenthesis that itself follows a Not, giving the
 * stack Not, LPar, BooleanExpression. A closing parenthesis pushes StateRPar4. An or pushes the
 * same StateOr1 used by the other or-expression states, so further terms inside the negated group
 * are parsed the same way.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrBooleanExpression3 extends StackState<BooleanExpression, StackState<LPar, StackState<Not, ? extends State>>> {
    public StateLogicalOrBooleanExpression3(GroupFactory factory, BooleanExpression symbol,
					    StackState<LPar, StackState<Not, ? extends State>> prev) {
        super(factory, symbol, prev);
    }

    @Override
    public State visitRPar(RPar rPar) {
        return new StateRPar4(getFactory(), rPar, this);
    }

    @Override
    public State visitOr(Or or) {
        return new StateOr1(getFactory(), or, this);
    }

    public List<Object> stack() {
        // Walks two levels down to reach the Not node, so all three nodes appear in the list
        // bottom first.
        StackState<LPar, StackState<Not, ? extends State>> st2 = getPrev();
        StackState<Not, ? extends State> st1 = st2.getPrev();
        return Arrays.asList(st1.getNode(), st2.getNode(), getNode());
    }
}
