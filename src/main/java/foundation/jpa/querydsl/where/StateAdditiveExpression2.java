/*
 * Parser state holding an additive expression inside parentheses: it is the state StateAnd2 builds
 * for an additive expression. Comparison operators, Or, And and a right parenthesis are reduced.
 * The node is passed through the factory's is1 and given to the predecessor's visitExpression, and
 * the lookahead is then re-dispatched to the resulting state. Plus and minus shift to StatePlus2
 * and StateMinus9, keeping this state as predecessor so the left operand survives. End has no
 * override, unlike StateAdditiveExpression1, so the inherited StackState behaviour applies to it.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Differs from StateAdditiveExpression1 only in accepting RPar where that state accepts End, and
 * in the Plus and Minus states it shifts to.
 */
public class StateAdditiveExpression2 extends StackState<Expression, State> {
    public StateAdditiveExpression2(final QueryFactory factory, final Expression node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // Reduction: the predecessor chooses the next state for the wrapped expression, and only
        // then is Equal fed to it. Example: for a + b = c, the node for a + b is reduced here
        // before = is handled.
        return getPrev().visitExpression(getFactory().is1(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitExpression(getFactory().is1(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // RPar reduces, closing the additive expression before the enclosing parenthesis is
        // handled.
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
        // Shift: the Plus token is pushed as a StatePlus2 on top of this state.
        return new StatePlus2(getFactory(), symbol, this);
    }

    @Override public State visitMinus(final Minus symbol) {
        return new StateMinus9(getFactory(), symbol, this);
    }

    /**
     * Returns only this state's node as a one-element list.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }

}
