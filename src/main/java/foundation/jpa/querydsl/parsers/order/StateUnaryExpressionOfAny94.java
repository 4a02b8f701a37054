/*
 * Reduces an expression, an operator Token and a second expression on top of the parser stack into
 * one multiplicative expression once the lookahead shows the right operand has ended. Each visit
 * method reads the token frame and the left-operand frame through getPrev. It combines the three
 * nodes with OrderRules.is and pushes the result onto the state below them via
 * visitMultiplicativeExpressionOfAny. The lookahead is not consumed: it is replayed on the state
 * that call returns, so one input symbol can drive several reductions in a row.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type encodes the frames below: a Token frame, then an expression frame, then any
 * state.
 */
public class StateUnaryExpressionOfAny94 extends StackState<Expression<?>,StackState<Token,StackState<Expression<?>,? extends State>>>
{
    /**
     * Pushes the right operand; prev must be the Token frame resting on the left operand.
     */
    public StateUnaryExpressionOfAny94(OrderRules factory, Expression<?> node,StackState<Token,StackState<Expression<?>,? extends State>> prev)
    {
        super(factory,node,prev);
    }

    /**
     * At end of input, is(left, token, right) is handed to the outer state and End is replayed
     * there, which may close enclosing expressions as well.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitEnd(symbol);
    }

    /**
     * asc is not part of a product, so the product is reduced before the keyword travels on.
     */
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitToken$$$(symbol);
    }

    /**
     * desc follows the same path as asc.
     */
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitToken$$$$(symbol);
    }

    /**
     * Or and And sit outside the product, so the product is finished first and becomes one
     * operand.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitOr(symbol);
    }

    /**
     * Same reduction-then-replay as Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitAnd(symbol);
    }

    /**
     * nulls also closes the product before it is routed on.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitToken(symbol);
    }

    /**
     * A comma ends the current expression, so the reduction happens before the comma is handled.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitComma(symbol);
    }

    /**
     * Reducing on Plus gives this operator precedence: in x token y Plus z, is(x, token, y) is
     * built before Plus applies.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitPlus(symbol);
    }

    /**
     * Minus is handled with the same precedence as Plus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitMinus(symbol);
    }

    /**
     * Reducing on Star, rather than shifting it, makes x token y Star z group as is(is(x, token,
     * y), Star, z).
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitStar(symbol);
    }

    /**
     * Sl groups left in the same way as Star.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitSl(symbol);
    }

    /**
     * A following % also finds the finished product as its left operand.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Lists left operand, operator token and right operand, oldest first, matching the argument
     * order of is.
     */
    public List<Object> stack()
    {
        StackState<Token,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        return Arrays.asList(older.getNode(),middle.getNode(),getNode());
    }
}
