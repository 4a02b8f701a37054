/*
 * Parser state for an expression above a left parenthesis that itself sits above a token. Its
 * overridden transition shifts a closing parenthesis into a StateRPar25 whose predecessor is this
 * state. It keeps the three entries intact for whatever reduction follows.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny31 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny31(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) {
        return new StateRPar25(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * The node list is built by stepping down twice, giving token, parenthesis, expression in
     * bottom-to-top order.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Token, ? extends State>> prev = getPrev();
        StackState<Token, ? extends State> prevPrev = prev.getPrev();
        return Arrays.asList(
                prevPrev.getNode(), prev.getNode(), getNode()
        );
    }
}
