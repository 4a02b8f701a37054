/*
 * Parser state for an Expression directly above an LPar, with no constraint on what lies below;
 * RPar shifts to StateRPar18.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny24 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

    public StateExpressionOfAny24(SelectRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // This state becomes the RPar's prev, so both entries remain on the chain.
        return new StateRPar18(getFactory(), symbol, this);
    }

    /**
     * Lists LPar then Expression, bottom first.
     */
    public List<Object> stack() {
        var lPar = getPrev();
        return Arrays.asList(lPar.getNode(), getNode());
    }
}
