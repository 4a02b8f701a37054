/*
 * Parser state for an Expression sitting on an LPar that sits on a Token; RPar is its only shift,
 * to StateRPar17.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny23 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny23(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // Passing this as prev keeps the three entries reachable beneath the RPar.
        return new StateRPar17(getFactory(), symbol, this);
    }

    /**
     * Returns the nodes bottom first: Token, LPar, Expression.
     */
    public List<Object> stack() {
        var lPar = getPrev();
        var token = lPar.getPrev();
        return Arrays.asList(token.getNode(), lPar.getNode(), getNode());
    }
}
