/*
 * Folds a finished product in the order parser. The stack holds a left expression, a Star and a
 * right expression, and any of the listed lookahead symbols reduces the three to one. Each visit
 * method walks two frames down through getPrev and joins left, operator and right with the
 * factory's is method. It passes the result to the state beneath the left operand through
 * visitMultiplicativeExpressionOfAny. It then re-sends the same lookahead to the state that call
 * returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * state 153 of the order parser automaton.
 *
 */
@SuppressWarnings("unused")
public class StateUnaryExpressionOfAny153 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
    /**
     * The right operand becomes this frame's node. The generic type requires prev to be the Star
     * frame, whose own prev carries the left operand.
     */
    public StateUnaryExpressionOfAny153(OrderRules factory,
                                        Expression<?> right,
                                        StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, right, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Example: stack a, *, b with lookahead When yields is(a, *, b). The state under a moves
        // to its multiplicative-expression successor, and that successor, not this one, then
        // consumes When. Both steps must happen in this order, or the pending product would never
        // be built.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Reducing on Or closes the product first, so in a * b Or c the left side of Or is the
        // whole product.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // For a * b Plus c, the Plus sees is(a, *, b) as its left operand rather than b alone.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // A second Star is not shifted here. It first reduces, so a * b * c groups as (a * b) * c,
        // with is(a, *, b) as the next left operand.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // The % token, bound by the @Named annotation, closes the product the same way Star and Sl
        // do.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Lists the three owned symbols bottom first: left, operator, right. It only reads the frames,
     * so calling it does not change the parse.
     */
    public List<Object> stack() {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), (Object) getNode());
    }
}
