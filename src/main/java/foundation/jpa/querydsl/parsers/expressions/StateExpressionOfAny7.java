/*
 * Parser state for an expression that follows a Not and an opening parenthesis. A closing
 * parenthesis is shifted next, on top of these three cells.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny7 extends StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {

    public StateExpressionOfAny7(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Not, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar3(getFactory(), symbol, this);
    }

    /**
     * Reads the Not cell two steps down and lists its node first, then the parenthesis, then the
     * expression.
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Not, ? extends State>> parStack = getPrev();
        final StackState<Not, ? extends State> notStack = parStack.getPrev();
        return Arrays.asList(notStack.getNode(), parStack.getNode(), getNode());
    }

}
