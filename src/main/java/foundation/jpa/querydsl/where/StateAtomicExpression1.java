/*
 * Parser state holding an atomic expression. Every overridden lookahead causes the same reduction,
 * and none is shifted. The node goes through the factory's is2 and is handed to the predecessor's
 * visitUnaryExpression, and the lookahead is then re-dispatched to the state that call returns.
 * The lookaheads cover comparison, boolean, additive and multiplicative operators and End. For
 * each one the atomic expression is completed as a unary expression first, and the operator is
 * handled by the states built on top of that result.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * There are no shift transitions, so an atomic expression is never extended in this state. Any
 * lookahead without an override here gets the inherited StackState behaviour.
 */
public class StateAtomicExpression1 extends StackState<Expression, State> {
    public StateAtomicExpression1(final QueryFactory factory, final Expression node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // Reduce first, then pass Equal to the state returned by the predecessor. Example: in x =
        // 1 the atomic node for x becomes a unary expression before = is seen.
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        // End reduces too, so an atomic expression may be the last thing in the input here.
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        // Plus is not shifted here: the atomic node is first lifted to a unary expression, and the
        // state that receives Plus builds the sum.
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        // Star reduces the same way, so multiplication also starts from the unary-expression
        // state.
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
        // The Token parameter carries the @Named("%") annotation, and it reduces and re-dispatches
        // like the other operators.
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitToken(symbol);
    }

    /**
     * One element: only this state's node.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }

}
