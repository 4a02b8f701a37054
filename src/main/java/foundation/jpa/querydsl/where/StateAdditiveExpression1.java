/*
 * Parser state holding a just-built additive expression where comparison operators, boolean
 * connectives or end of input may follow. A plus or minus lookahead is shifted: a new state is
 * created with this one as its predecessor, so the left operand stays on the parse stack. Each
 * other overridden lookahead reduces instead. The held node goes through the factory's is1, is
 * handed to the predecessor as an expression, and the same symbol is then re-dispatched to the
 * state the predecessor returns. Lookaheads without an override here get the inherited StackState
 * behaviour.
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Accepts End but not RPar, which marks the additive expression as lying outside any parenthesis,
 * in the context StateAnd1 leads to.
 */
public class StateAdditiveExpression1 extends StackState<Expression, State> {
    public StateAdditiveExpression1(final QueryFactory factory, final Expression node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // The reduction goes through getPrev(), because the state below this one decides where the
        // wrapped expression goes next. The lookahead is passed on only after that, to the
        // returned state. Calling visitEqual on this state would skip the reduction.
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
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        // End reduces too, so input may finish right after an additive expression in this context.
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

    /**
     * Shift: the Plus token becomes the node of a StatePlus1 whose predecessor is this state, so
     * the left operand is still reachable via getPrev().
     */
    @Override public State visitPlus(final Plus symbol) {
        return new StatePlus1(getFactory(), symbol, this);
    }

    @Override public State visitMinus(final Minus symbol) {
        // Minus shifts to its own state class, StateMinus3, distinct from the one each sibling
        // additive state uses.
        return new StateMinus3(getFactory(), symbol, this);
    }

    /**
     * Holds one symbol, so the list has a single element; earlier symbols are reported by the
     * predecessor states.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }

}
