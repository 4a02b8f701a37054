/*
 * Parser state reached when the stack ends in an expression, a Star symbol and then a unary
 * expression, the right-hand operand. Every visit method reduces those three entries at once. It
 * walks back three links, from this state to the Star state, then to the left-operand state, then
 * to the state below them. It passes the factory's is method the left expression, the Star and
 * this right expression, and gives the result to visitMultiplicativeExpressionOfAny on the bottom
 * state. It then re-dispatches the lookahead there. Because the lookahead is only passed on, the
 * new state decides what happens next.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Each lookahead reduces "expression * unary expression" to a multiplicative expression and re-dispatches the symbol.
public class StateUnaryExpressionOfAny141 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
    /**
     * The generic prev type fixes the stack shape this reduction relies on: the immediate
     * predecessor holds a Star, and the one below it holds an Expression. That is why the methods
     * can call getPrev twice without casting.
     */
    public StateUnaryExpressionOfAny141(SelectRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * prev is the Star entry, prev0 is the left operand's entry and prev1 is the state beneath the
     * whole product; three pops are needed because the rule's right-hand side has three symbols.
     */
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        // The arguments go to is in source order (left operand, operator, right operand), and the
        // goto on prev1 must happen before visitEqual so Equal is judged after the reduced
        // expression, not after the bare operand.
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitEqual(symbol);
    }

    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitExclEqual(symbol);
    }

    public State visitIs(final Is symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitIs(symbol);
    }

    public State visitNot(final Not symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitNot(symbol);
    }

    public State visitIn(final In symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitIn(symbol);
    }

    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitTilda(symbol);
    }

    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitGt(symbol);
    }

    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitLt(symbol);
    }

    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitGtEqual(symbol);
    }

    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Unlike either lone-unary state, this one accepts Then as well as the comparison symbols, Is,
     * Not, In, Tilda, Else and When.
     */
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitThen(symbol);
    }

    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitOr(symbol);
    }

    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Example: for a * b followed by Plus, the stack is prev1, a, Star, b; is(a, Star, b) yields
     * one value m, prev1 moves to its state after m, and that state then receives Plus.
     */
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
    }

    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * A second Star reduces the existing product before it is shifted. For a * b * c, is(a, Star,
     * b) is built first and then serves as the left operand for c, giving (a * b) * c.
     */
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitStar(symbol);
    }

    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The "%" token reduces the pending product in the same way before being re-dispatched, so
     * mixing it with Star also groups from the left.
     */
    public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        final State prev1 = prev0.getPrev();
        return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getNode(), prev.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Rebuilds the three values in this reduction's span from bottom to top, left operand, Star,
     * right operand, which is the order they were shifted and the order is receives them.
     */
    public List<Object> stack() {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev0 = prev.getPrev();
        return Arrays.<Object> asList(prev0.getNode(), prev.getNode(), getNode());
    }
}
