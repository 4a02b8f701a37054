/*
 * Parser state for an Expression above an LPar above a Not; RPar is the only override and shifts
 * to StateRPar20.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny26 extends StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {

    public StateExpressionOfAny26(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Not, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // The RPar is pushed with this state as prev, leaving Not, LPar and Expression below it.
        return new StateRPar20(getFactory(), symbol, this);
    }

    /**
     * Two prev steps reach the Not; nodes come out bottom first.
     */
    public List<Object> stack() {
        var lPar = getPrev();
        var not = lPar.getPrev();
        return Arrays.asList(not.getNode(), lPar.getNode(), getNode());
    }
}
