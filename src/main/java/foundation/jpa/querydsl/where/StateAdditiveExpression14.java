/*
 * Additive-expression state for a context where only a right parenthesis or a comma may close the
 * expression. Those two lookaheads reduce: the node goes through is1, then to the predecessor's
 * visitExpression, and the symbol is re-dispatched to the result. Plus and minus shift to
 * StatePlus4 and StateMinus42, which keep this state as predecessor.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpression14 extends StackState<Expression, State> {
    public StateAdditiveExpression14(final QueryFactory factory, final Expression node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // The reduction must happen before RPar is passed on, so the enclosing state sees a
        // finished expression.
        return getPrev().visitExpression(getFactory().is1(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitComma(symbol);
    }

    @Override public State visitPlus(final Plus symbol) {
        return new StatePlus4(getFactory(), symbol, this);
    }

    @Override public State visitMinus(final Minus symbol) {
        return new StateMinus42(getFactory(), symbol, this);
    }

    /**
     * Single-element stack view: just this state's node.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }

}
