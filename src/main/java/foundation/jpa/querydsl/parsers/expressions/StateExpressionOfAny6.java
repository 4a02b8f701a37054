/*
 * Parser state for an expression directly after an opening parenthesis. Its only override shifts a
 * closing parenthesis into StateRPar2, which keeps this state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny6 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

    public StateExpressionOfAny6(SelectRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar2(getFactory(), symbol, this);
    }

    /**
     * Reads one link back and returns two entries, ['(' node, expression]. Nothing below the
     * parenthesis is listed.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked") StackState<LPar, ? extends State> lParState = (StackState<LPar, ? extends State>) getPrev();
        return Arrays.asList(lParState.getNode(), getNode());
    }

}
