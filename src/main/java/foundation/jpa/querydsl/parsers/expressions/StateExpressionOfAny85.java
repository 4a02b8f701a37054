/*
 * Parser state for an expression directly after an opening parenthesis, with no fixed cell below
 * the parenthesis. A closing parenthesis is shifted next.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny85 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

    public StateExpressionOfAny85(SelectRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar71(getFactory(), symbol, this);
    }

    /**
     * Returns only two nodes, the parenthesis and then the expression, because the chain below is
     * left untyped.
     */
    public List<Object> stack() {
        final StackState<LPar, ? extends State> parStack = getPrev();
        return Arrays.asList(parStack.getNode(), getNode());
    }

}
