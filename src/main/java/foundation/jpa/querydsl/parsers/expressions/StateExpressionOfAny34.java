/*
 * Parser state for an Expression directly above an LPar; its one override shifts RPar into
 * StateRPar27.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny34 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

    public StateExpressionOfAny34(SelectRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // Passing this as prev leaves both entries under the RPar.
        return new StateRPar27(getFactory(), symbol, this);
    }

    /**
     * Returns the LPar node and then the Expression.
     */
    public List<Object> stack() {
        var lPar = getPrev();
        return Arrays.asList(lPar.getNode(), getNode());
    }
}
