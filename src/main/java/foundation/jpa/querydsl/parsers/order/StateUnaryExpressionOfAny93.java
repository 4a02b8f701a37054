/*
 * Reduces the top three parser stack frames, an expression, an Sl symbol and a second expression,
 * into one multiplicative expression when the next symbol shows the right operand is complete.
 * Each visit method walks two links down the prev chain and passes left node, operator and right
 * node to OrderRules.is. It gives the result to the state under the left operand through
 * visitMultiplicativeExpressionOfAny. It then offers the same, still unconsumed, lookahead to the
 * state that call returns, which may shift it or reduce again.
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
 * The nested generic type fixes the stack shape below this state, so two getPrev calls reach the
 * Sl frame and then the left operand with no casts.
 */
public class StateUnaryExpressionOfAny93 extends StackState<Expression<?>,StackState<Sl,StackState<Expression<?>,? extends State>>>
{
    /**
     * Pushes the right operand; prev must be the Sl frame, which itself sits on the left operand.
     */
    public StateUnaryExpressionOfAny93(OrderRules factory, Expression<?> node,StackState<Sl,StackState<Expression<?>,? extends State>> prev)
    {
        super(factory,node,prev);
    }

    /**
     * At end of input the pending product closes: for left, Sl, right, is(left, Sl, right) goes
     * down to the outer state and End is replayed there, possibly triggering more reductions.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitEnd(symbol);
    }

    /**
     * The sort keyword asc cannot extend the product, so the reduction runs before asc reaches a
     * state that accepts it.
     */
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitToken$$$(symbol);
    }

    /**
     * Handled exactly like asc, only the replayed symbol differs.
     */
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitToken$$$$(symbol);
    }

    /**
     * Reducing before Or makes the whole product a single operand of whatever Or later joins.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitOr(symbol);
    }

    /**
     * And is treated like Or: product first, then the keyword.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitAnd(symbol);
    }

    /**
     * The nulls keyword also closes the product before being routed on.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitToken(symbol);
    }

    /**
     * A comma forces the reduction, so the finished product lies wholly before the comma.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitComma(symbol);
    }

    /**
     * Reducing here gives the product precedence: in x Sl y Plus z, is(x, Sl, y) is built first
     * and Plus then applies to it.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitPlus(symbol);
    }

    /**
     * Minus gets the same precedence treatment as Plus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitMinus(symbol);
    }

    /**
     * Reducing on Star instead of shifting groups left to right: in x Sl y Star z, is(x, Sl, y)
     * becomes the left operand of Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitStar(symbol);
    }

    /**
     * Repeated Sl groups the same way: x Sl y Sl z yields is(is(x, Sl, y), Sl, z).
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitSl(symbol);
    }

    /**
     * The % token is replayed after the reduction, so it groups to the left too.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        State outer = older.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(older.getNode(),middle.getNode(),getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Returns the three covered nodes oldest first, in the order given to is, as a fixed-size
     * list.
     */
    public List<Object> stack()
    {
        StackState<Sl,StackState<Expression<?>,? extends State>> middle = getPrev();
        StackState<Expression<?>,? extends State> older = middle.getPrev();
        return Arrays.asList(older.getNode(),middle.getNode(),getNode());
    }
}
