/*
 * Parser state for an expression directly after a bare left parenthesis. A right parenthesis is
 * the only symbol it shifts, and that moves it to StateRPar18.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny23 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

    public StateExpressionOfAny23(
            QueryRules factory,
            Expression<?> node,
            StackState<LPar, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar rPar) {
        // The new frame points back here, so the parenthesis and expression are kept below it.
        return new StateRPar18(this.getFactory(), rPar, this);
    }

    public List<Object> stack() {
        // Only two frames are read, the left parenthesis below and this expression, and they are
        // returned in push order.
        StackState<LPar, ? extends State> lPar = this.getPrev();
        return Arrays.asList(lPar.getNode(), this.getNode());
    }
}
