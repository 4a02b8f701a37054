/*
 * Handles the parser state reached after a Minus and then an expression have been pushed, with the
 * expression on top. Each state object holds one node and a link to the entry beneath it, so the
 * stack is a chain read through getPrev(). On each lookahead accepted here, the state steps past
 * the expression and the Minus and combines them through the OrderRules factory. It hands the
 * result to the state that was below the Minus, then replays the same lookahead on whatever state
 * that call returns. The lookahead is never consumed here, so the returned state decides whether
 * to shift it or reduce again.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "- expression" to a unary expression and passes the lookahead symbol on.
public class StateUnaryExpressionOfAny85 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

    /**
     * Takes the OrderRules factory used for the reduction, the expression just pushed, and the
     * entry below it, whose node must be the Minus. The generic type fixes that shape at compile
     * time, so the reduce steps below can read both nodes without casts.
     */
    public StateUnaryExpressionOfAny85(
            OrderRules factory, 
            Expression<?> node, 
            StackState<Minus, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * Reduction when the lookahead is Equal. Every visit method in this class follows the same
     * three steps and differs only in which visit call the lookahead is replayed with.
     */
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Entry holding the Minus, one link below this state.
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        // State beneath the Minus. It receives the reduced expression, which is why the lookup
        // goes two links down rather than one.
        State prevs_prevs_prev = prevs_prev.getPrev();
        // The factory gets the nodes in stack order, Minus first and then the operand. For "-
        // price" followed by "=", the call is is(minus, price), the state under the Minus gets the
        // result, and that state then sees "=" as the next input.
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitEqual(symbol);
    }

    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitExclEqual(symbol);
    }

    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitIs(symbol);
    }

    /**
     * Same reduction for a Not lookahead, so the negated operand is complete before the outer
     * state examines the Not.
     */
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitNot(symbol);
    }

    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitIn(symbol);
    }

    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitTilda(symbol);
    }

    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitGt(symbol);
    }

    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitLt(symbol);
    }

    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitGtEqual(symbol);
    }

    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitLtEqual(symbol);
    }

    /**
     * Reducing before Then lets the outer state hold a finished operand when Then arrives.
     */
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitThen(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitAnd(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitPlus(symbol);
    }

    /**
     * A second Minus as lookahead is not shifted onto this state. The unary expression is reduced
     * first, so in "- a - b" the leading minus applies to a alone before the outer state handles
     * the next Minus.
     */
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitMinus(symbol);
    }

    /**
     * Star also triggers the reduction, so "- a * b" multiplies the already negated a rather than
     * negating the product.
     */
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitSl(symbol);
    }

    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitToken$$$$$(symbol);
    }

    /**
     * Returns the two nodes this state covers, bottom first: the Minus, then the operand. Entries
     * below the Minus are not included. Arrays.asList gives a fixed-size list, so callers cannot
     * add or remove elements.
     */
    public List<Object> stack() {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        return Arrays.asList(prevs_prev.getNode(), getNode());
    }
}
