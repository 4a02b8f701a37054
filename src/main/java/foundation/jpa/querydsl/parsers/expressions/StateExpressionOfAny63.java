/*
 * Parser state reached after a token, an opening parenthesis and an expression. A closing
 * parenthesis, its single override, leads to StateRPar51, and other symbols fall through to
 * inherited methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny63 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny63(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * The new state is linked to this one instead of popping it, so no reduction happens at this
     * step.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar51(getFactory(), symbol, this);
    }

    /**
     * Returns the held nodes bottom to top, e.g. [token, '(', expression].
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked") StackState<LPar, StackState<Token, ? extends State>> lParState = getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        return Arrays.asList(tokenState.getNode(), lParState.getNode(), getNode());
    }

}
