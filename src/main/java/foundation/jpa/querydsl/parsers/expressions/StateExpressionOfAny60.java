/*
 * Parser state holding an expression read after Not and an opening parenthesis. A closing
 * parenthesis is the only overridden symbol, moving to StateRPar48, and others use inherited
 * behaviour.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny60 extends StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {

    public StateExpressionOfAny60(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Not, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * The shift keeps Not, '(' and the expression beneath StateRPar48, ready for the reduction
     * that follows.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar48(getFactory(), symbol, this);
    }

    /**
     * Returns [Not node, '(' node, expression], deepest first.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked") StackState<LPar, StackState<Not, ? extends State>> lParState = getPrev();
        StackState<Not, ? extends State> notState = lParState.getPrev();
        return Arrays.asList(notState.getNode(), lParState.getNode(), getNode());
    }

}
