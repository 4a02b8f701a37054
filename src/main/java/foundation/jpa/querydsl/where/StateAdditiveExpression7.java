/*
 * Additive-expression state for a context where only End, Or or And may follow, so no comparison
 * operator is accepted after it. Those lookaheads reduce through is1 and the predecessor's
 * visitExpression, and the same symbol is then re-dispatched to the state that comes back. Plus
 * and minus shift to StatePlus3 and StateMinus40, with this state kept as predecessor.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpression7 extends StackState<Expression, State> {
    public StateAdditiveExpression7(final QueryFactory factory, final Expression node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        // End reduces before it is passed on, so the final state receives a finished expression.
        return getPrev().visitExpression(getFactory().is1(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitAnd(symbol);
    }

    @Override public State visitPlus(final Plus symbol) {
        // Shift: the new state keeps this one as getPrev(), so the left operand is still on the
        // stack when the right side completes.
        return new StatePlus3(getFactory(), symbol, this);
    }

    @Override public State visitMinus(final Minus symbol) {
        return new StateMinus40(getFactory(), symbol, this);
    }

    /**
     * Single symbol held, so a one-element list.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }

}
