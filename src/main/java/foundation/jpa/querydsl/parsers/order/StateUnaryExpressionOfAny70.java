/*
 * Reduces a right operand stacked above a Star token and a left operand, using a chain of
 * StackState frames linked through getPrev, with this object as the top frame. Each visit method
 * walks three frames down and passes the left node, the Star token and this frame's node to the
 * factory's is method. It hands the result to the frame below the left operand through
 * visitMultiplicativeExpressionOfAny. The state returned by that call then receives the very same
 * lookahead symbol, so the reduction consumes no input. stack() reports the three stacked values
 * without reducing anything.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after "expression * unary-expression": every lookahead symbol reduces the
 * three stacked items to a multiplicative expression and is then passed on.
 */
public class StateUnaryExpressionOfAny70 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * The generic type of prev fixes the stack shape this state relies on: a Star frame directly
     * below, and an expression frame below that. Because of it, the getPrev walk in every method
     * compiles without casts.
     */
    public StateUnaryExpressionOfAny70(OrderRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Frames are read from the top down: this frame holds the right operand, the one below
        // holds the Star token, and the next one holds the left operand.
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        // outerState is the state that was current before the left operand was pushed. Continuing
        // from it, rather than from this frame, is what takes all three frames out of the active
        // chain once the combined expression is in place.
        State outerState = leftState.getPrev();
        // Order matters here. The combined expression must reach outerState first, because the
        // goto state it returns, not this one, decides what '=' does next. For 'a * b = c', the
        // '=' arrives at the state now holding the single reduced 'a * b', so the comparison gets
        // the whole product as its left side.
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        // The raw (Expression) cast drops the wildcard on this frame's node so it can be passed
        // with the other two arguments. Because it is unchecked, it gives no compile-time
        // guarantee about the node's actual type.
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitExclEqual(symbol);
    }

    /**
     * Is, Not, In, Tilda and the four ordering comparisons each repeat the same three-frame walk
     * and the same factory call. They differ only in which visit method receives the lookahead
     * afterwards, so a change to how operands are combined has to be made in every one of them.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitLtEqual(symbol);
    }

    /**
     * On ')' the product is completed before the parenthesis is dispatched, so in '(a * b)' the
     * state that handles ')' sees one expression between the parentheses rather than three stacked
     * items.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitRPar(symbol);
    }

    /**
     * Or and And end the product the same way. In 'a * b or c' the 'or' is only dispatched after
     * 'a * b' has become one node, so it cannot bind to 'b' alone.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitAnd(symbol);
    }

    /**
     * Reducing before '+' gives 'a * b + c' the grouping (a * b) + c, because the plus is seen by
     * a state whose top item is the finished product.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitMinus(symbol);
    }

    /**
     * A second '*' also forces the reduction before it is passed on, which makes the operator
     * group to the left. 'a * b * c' combines a and b first, and c is later combined with that
     * result.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitStar(symbol);
    }

    /**
     * Sl after a product follows the same path, so 'a * b / c' groups as (a * b) / c rather than a
     * * (b / c).
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitSl(symbol);
    }

    /**
     * The handler for the token named "%" reduces in the same way, so a '%' following 'a * b'
     * takes the whole product as its left operand.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitToken$$$$$(symbol);
    }

    /**
     * Returns the three stacked values bottom to top, which is also source order: for 'a * b' the
     * list is [a, *, b]. It reads the frames exactly as the visit methods do but calls neither the
     * factory nor any other state. Arrays.asList yields a fixed-size list, so add and remove
     * throw.
     */
    public List<Object> stack() {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
    }

}
