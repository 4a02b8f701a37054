/*
 * Parser state for an expression enclosed after a token and a left parenthesis. A closing
 * parenthesis is shifted as StateRPar35 with this state behind it, leaving the group on the stack
 * for the next state to reduce.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny45 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny45(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) {
        return new StateRPar35(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Descends twice through getPrev to list token, parenthesis and expression, bottom to top.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Token, ? extends State>> prev = getPrev();
        StackState<Token, ? extends State> prevPrev = prev.getPrev();
        return Arrays.asList(
                prevPrev.getNode(), prev.getNode(), getNode()
        );
    }
}
