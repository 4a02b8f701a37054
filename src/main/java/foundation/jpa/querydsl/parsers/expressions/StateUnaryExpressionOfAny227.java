/*
 * Reduces a product whose operator is a Star: the parser stack ends with a left Expression, the
 * Star and the right Expression this state holds. On each of eight lookahead symbols the three are
 * popped, joined through the factory's is method, and handed as a multiplicative expression to the
 * state beneath them. The same lookahead is then re-sent to the state that call returns. stack()
 * reads the three nodes without popping them.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unchecked")
public class StateUnaryExpressionOfAny227 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>>
{

    /**
     * node is the right operand just parsed; prev must be the Star entry, whose own prev holds the
     * left operand.
     */
    public StateUnaryExpressionOfAny227(SelectRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException
    {
        // x2 holds the Star, x1 the left operand, and x0 is the state below both that receives the
        // reduced expression.
        var x2 = getPrev();
        var x1 = x2.getPrev();
        var x0 = x1.getPrev();
        // The raw cast drops the wildcard so the right operand fits the is call; the class-level
        // annotation hides the resulting unchecked warning.
        return x0.visitMultiplicativeExpressionOfAny(getFactory().is(x1.getNode(), x2.getNode(), (Expression)getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException
    {
        var x2 = getPrev();
        var x1 = x2.getPrev();
        var x0 = x1.getPrev();
        return x0.visitMultiplicativeExpressionOfAny(getFactory().is(x1.getNode(), x2.getNode(), (Expression)getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException
    {
        var x2 = getPrev();
        var x1 = x2.getPrev();
        var x0 = x1.getPrev();
        return x0.visitMultiplicativeExpressionOfAny(getFactory().is(x1.getNode(), x2.getNode(), (Expression)getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException
    {
        var x2 = getPrev();
        var x1 = x2.getPrev();
        var x0 = x1.getPrev();
        // Trace for a*b+c: with a, Star, b on the stack and Plus arriving, is(a, Star, b) is built
        // and x0 moves on with it before the Plus is read, so multiplication binds tighter.
        return x0.visitMultiplicativeExpressionOfAny(getFactory().is(x1.getNode(), x2.getNode(), (Expression)getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException
    {
        var x2 = getPrev();
        var x1 = x2.getPrev();
        var x0 = x1.getPrev();
        return x0.visitMultiplicativeExpressionOfAny(getFactory().is(x1.getNode(), x2.getNode(), (Expression)getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException
    {
        var x2 = getPrev();
        var x1 = x2.getPrev();
        var x0 = x1.getPrev();
        // A second Star also reduces first, so a*b*c becomes is(is(a, Star, b), Star, c), grouping
        // from the left.
        return x0.visitMultiplicativeExpressionOfAny(getFactory().is(x1.getNode(), x2.getNode(), (Expression)getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException
    {
        var x2 = getPrev();
        var x1 = x2.getPrev();
        var x0 = x1.getPrev();
        return x0.visitMultiplicativeExpressionOfAny(getFactory().is(x1.getNode(), x2.getNode(), (Expression)getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException
    {
        var x2 = getPrev();
        var x1 = x2.getPrev();
        var x0 = x1.getPrev();
        return x0.visitMultiplicativeExpressionOfAny(getFactory().is(x1.getNode(), x2.getNode(), (Expression)getNode())).visitToken$(symbol);
    }

    /**
     * Lists the operands and operator in source order, left operand first.
     */
    public List<Object> stack() {
        var x2 = getPrev();
        var x1 = x2.getPrev();
        // x0 is left out, and Arrays.asList gives a fixed-size list of the three nodes.
        return Arrays.asList(x1.getNode(), x2.getNode(), getNode());
    }
}
