/*
 * Parser state for the right operand of a product, sitting on a Star frame that in turn sits on
 * the left operand's frame. Each of the nine overridden lookahead symbols triggers the same
 * reduction: the left node, the Star and this right node go to the factory's three-argument is
 * method. The result is given to the state below the left operand as a multiplicative expression,
 * and the original symbol is replayed on the state that returns. Because Star itself is in that
 * set, a run of products is folded from the left.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type fixes the stack shape. This frame holds the right operand, prev holds the Star,
 * and prev's prev holds the left operand, whose own prev is where parsing resumes after the
 * reduction.
 */
public
class StateUnaryExpressionOfAny192 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ?extends State>>> {

    public
    StateUnaryExpressionOfAny192(OrderRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ?extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public
    State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        // The Star frame's prev is declared with a wildcard, so the cast restores the expression
        // frame type needed to read the left operand.
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        // The state below the left operand is where control resumes, and the three popped frames
        // are not used again in this method.
        final State prev = (State) left.getPrev();
        // Arguments are passed in source order, left, operator, right, the same order stack()
        // reports them.
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public
    State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public
    State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public
    State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    @Override
    public
    State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public
    State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public
    State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public
    State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public
    State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        final State prev = (State) left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getFactory().is((Expression<?>) left.getNode(), operator.getNode(), (Expression) getNode())).visitToken$$$$$(symbol);
    }

    public
    List<Object> stack() {
        final StackState<Star, StackState<Expression<?>, ?extends State>> operator = this.getPrev();
        final StackState<Expression<?>, ?extends State> left = (StackState<Expression<?>, ?extends State>) operator.getPrev();
        return Arrays.asList(new Object[]{left.getNode(), operator.getNode(), getNode()});
    }
}
