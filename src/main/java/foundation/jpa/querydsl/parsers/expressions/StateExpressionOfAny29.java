/*
 * Parser state whose top three entries are Token, LPar and Expression; the one override shifts
 * RPar into StateRPar23.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny29 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny29(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // The RPar state links back to this one, keeping the expression and its opening
        // parenthesis below it.
        return new StateRPar23(getFactory(), symbol, this);
    }

    /**
     * Reads back through LPar to the Token and returns all three nodes bottom first.
     */
    public List<Object> stack() {
        var lPar = getPrev();
        var token = lPar.getPrev();
        return Arrays.asList(token.getNode(), lPar.getNode(), getNode());
    }
}
