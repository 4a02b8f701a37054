/*
 * Handles the state reached after an expression, a Star and a second expression have been pushed,
 * the last one on top. On each accepted lookahead it walks three links down the chain and calls
 * the OrderRules factory with the left operand, the Star and the right operand, in that order. It
 * gives the result to the state beneath the left operand through
 * visitMultiplicativeExpressionOfAny, then replays the lookahead on the state that call returns.
 * The accepted lookaheads are End, the tokens tagged asc, desc, nulls and "%", and Comma, Or, And,
 * Plus, Minus, Star and Sl, so a product is always completed before any of them is acted on.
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

// Reduces "expression * expression" to a multiplicative expression and passes the lookahead symbol on.
public class StateUnaryExpressionOfAny92 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * The prev chain must be a Star over an expression. The nested generic types fix that layout,
     * so the reductions read each node with its proper type and pass all three to the
     * three-argument factory call.
     */
    public StateUnaryExpressionOfAny92(
            OrderRules factory, 
            Expression<?> node, 
            StackState<Star, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * At End the product is reduced and End is passed on, so the states below can finish any
     * further reductions before the input closes.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Entry holding the Star.
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        // Entry holding the left operand.
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        // State under the left operand. It receives the product, three links below this state.
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        // For "a * b" at End, the call is is(a, star, b), and the state it returns then gets End.
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitEnd(symbol);
    }

    /**
     * A token tagged asc ends the operand. The product is reduced before that token is forwarded
     * unchanged.
     */
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitToken$$$(symbol);
    }

    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitToken$$$$(symbol);
    }

    /**
     * Or also reduces the product first, so the outer state receives the product as one operand.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitAnd(symbol);
    }

    /**
     * The token tagged nulls goes through the same reduction and is forwarded with the plain
     * visitToken call.
     */
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitToken(symbol);
    }

    /**
     * A Comma likewise closes the product. After forwarding, the state below decides what follows
     * the comma.
     */
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitComma(symbol);
    }

    /**
     * Plus after a product reduces the product first, so in "a * b + c" the multiplication groups
     * before the addition.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitMinus(symbol);
    }

    /**
     * A second Star is not shifted onto this state. Reducing "a * b" before the next Star is seen
     * makes "a * b * c" group as (a * b) * c.
     */
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitSl(symbol);
    }

    /**
     * "%" also forces the reduction, so "a * b % c" reduces a * b before the "%" is examined.
     */
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        State prevs_prevs_prevs_prev = prevs_prevs_prev.getPrev();
        return prevs_prevs_prevs_prev
            .visitMultiplicativeExpressionOfAny(getFactory().is(
                prevs_prevs_prev.getNode(), 
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitToken$$$$$(symbol);
    }

    /**
     * Returns the left operand, the Star and the right operand, bottom to top, as a fixed-size
     * list. Nothing below the left operand is included.
     */
    public List<Object> stack() {
        StackState<Star, StackState<Expression<?>, ? extends State>> prevs_prev = getPrev();
        StackState<Expression<?>, ? extends State> prevs_prevs_prev = prevs_prev.getPrev();
        return Arrays.asList(prevs_prevs_prev.getNode(), prevs_prev.getNode(), getNode());
    }
}
