/*
 * Parser state for an expression inside parentheses that follow a Not symbol. Shifting the right
 * parenthesis leads to StateRPar20, with this frame as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny25 extends StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {

    public StateExpressionOfAny25(
            QueryRules factory,
            Expression<?> node,
            StackState<LPar, StackState<Not, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar rPar) {
        // No frame is popped here; the Not, parenthesis and expression stay chained under the new
        // frame.
        return new StateRPar20(this.getFactory(), rPar, this);
    }

    public List<Object> stack() {
        StackState<LPar, StackState<Not, ? extends State>> lPar = this.getPrev();
        // Two steps down the chain reach the Not frame, and its node comes first in the list,
        // ahead of the parenthesis and the expression.
        StackState<Not, ? extends State> not = lPar.getPrev();
        return Arrays.asList(not.getNode(), lPar.getNode(), this.getNode());
    }
}
