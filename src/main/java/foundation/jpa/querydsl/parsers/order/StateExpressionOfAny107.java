/*
 * Parser state for an expression lying above an opening parenthesis and a Token. The only input it
 * handles itself is a closing parenthesis, which it shifts into StateRPar90 with this state as
 * prev so the full three-entry prefix stays reachable.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny107 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny107(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shift, not reduce. StateRPar90 takes over from here.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar90(this.getFactory(),
            symbol, this);
    }

    /**
     * Reads back through two prev links and lists Token, LPar, expression from the bottom up.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Token, ? extends State>> lParState = this.getPrev();
        StackState<Token, ? extends State> tokenState = (StackState<Token, ? extends State>) lParState.getPrev();
        return Arrays.asList(
            tokenState.getNode(),
            lParState.getNode(),
            this.getNode()
        );
    }
}
