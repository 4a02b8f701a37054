/*
 * Parser stack frame for an expression that follows a left parenthesis, which itself follows a
 * token. A closing parenthesis moves the parse into the next state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny28 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
    public StateExpressionOfAny28(
            OrderRules factory,
            Expression<?> node,
            StackState<LPar, StackState<Token, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * StateRPar22 keeps this frame as its previous one, so the token, the parenthesis and the
     * expression stay reachable beneath it.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar22(getFactory(), symbol, this);
    }

    /**
     * Walks two frames down through getPrev and lists the nodes bottom first: token, LPar,
     * expression.
     */
    public List<Object> stack() { 
        StackState<LPar, StackState<Token, ? extends State>> stack1 = getPrev();
        StackState<Token, ? extends State> stack2 = stack1.getPrev();
        return Arrays.asList(stack2.getNode(), stack1.getNode(), getNode());
    }

}
