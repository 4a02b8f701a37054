/*
 * Parser state reached when an expression follows a token and a left parenthesis. Its only
 * transition accepts a right parenthesis, and stack() reports the three nodes held by this frame
 * and the two beneath it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny19 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny19(
            QueryRules factory,
            Expression<?> node,
            StackState<LPar, StackState<Token, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar rPar) {
        // Shifts the closing parenthesis by pushing a StateRPar14 frame whose previous frame is
        // this one, so the token, parenthesis and expression stay chained beneath it.
        return new StateRPar14(this.getFactory(), rPar, this);
    }

    public List<Object> stack() {
        // Walks two getPrev links, first to the parenthesis frame and then to the token frame.
        StackState<LPar, StackState<Token, ? extends State>> lPar = this.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        // Order is token, parenthesis, expression, matching how they were pushed.
        return Arrays.asList(token.getNode(), lPar.getNode(), this.getNode());
    }
}
