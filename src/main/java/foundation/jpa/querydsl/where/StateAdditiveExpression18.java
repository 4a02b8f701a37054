/*
 * Additive-expression state for a context where a right parenthesis, Or or And may follow. No
 * comparison operator and no End is accepted here. Those three lookaheads reduce via is1 and the
 * predecessor's visitExpression, then the symbol is re-dispatched to the returned state. Plus and
 * minus shift to StatePlus5 and StateMinus44 with this state as predecessor.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpression18 extends StackState<Expression, State> {
    public StateAdditiveExpression18(final QueryFactory factory, final Expression node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // Reduce first, then re-dispatch the same RPar, so it is consumed once, by the state
        // reached after the reduction.
        return getPrev().visitExpression(getFactory().is1(getNode())).visitRPar(symbol);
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
        return new StatePlus5(getFactory(), symbol, this);
    }

    @Override public State visitMinus(final Minus symbol) {
        return new StateMinus44(getFactory(), symbol, this);
    }

    /**
     * Only this state's node; older stack entries live in the predecessors.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }

}
