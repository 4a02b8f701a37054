/*
 * Parser state for an expression after a token and a left parenthesis. Its single transition
 * shifts a right parenthesis into StateRPar22, and stack() lists the three nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny27 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny27(
            QueryRules factory,
            Expression<?> node,
            StackState<LPar, StackState<Token, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar rPar) {
        // The new frame keeps this state as its predecessor, so the token, parenthesis and
        // expression remain reachable beneath it.
        return new StateRPar22(this.getFactory(), rPar, this);
    }

    public List<Object> stack() {
        StackState<LPar, StackState<Token, ? extends State>> lPar = this.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        // Nodes are listed from the token at the bottom up to this expression.
        return Arrays.asList(token.getNode(), lPar.getNode(), this.getNode());
    }
}
