/*
 * Acts as a parser state whose top three stack entries are an expression, an Sl entry and the
 * expression held as this state's own node. Each of the eight overridden lookaheads runs the same
 * reduction. It walks two links down the prev chain and passes the three nodes to the factory's is
 * method. It hands that result to the state beneath them through
 * visitMultiplicativeExpressionOfAny, then sends the unconsumed lookahead to whatever state that
 * call returns. Lookaheads not overridden here get the inherited StackState behavior.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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

// Reduces "expression / unary" to a multiplicative expression on each accepted lookahead.
public class StateUnaryExpressionOfAny168 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
    /**
     * The prev parameter type fixes the stack shape that the visit methods later cast back to: an
     * Sl entry directly below, with an expression entry below that.
     */
    public StateUnaryExpressionOfAny168(OrderRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: entries [a] [Sl] [b] sit above state S and RPar arrives. Here item is the Sl entry,
     * prevItem holds a and prevState is S. S receives the result of is(a, Sl, b), and the state it
     * returns is asked to handle the same RPar.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The raw cast drops the wildcard bound of getPrev so the nested entry types can be named;
        // it matches the shape the constructor demands.
        StackState<Sl, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        // prevState is the state below all three entries, so continuing from it is what removes
        // them from the stack.
        State prevState = prevItem.getPrev();
        // Operands go left, operator, right. The reduction must run before the lookahead is
        // visited, because only the state reached after it knows whether RPar is acceptable.
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    /**
     * On Star the pair already on the stack is reduced first, so in x Sl y Star z the left pair is
     * combined before Star is handled.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Lists the three popped stack entries in order from bottom to top.
     */
    public List<Object> stack() {
        StackState<Sl, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        // Arrays.asList yields a fixed-size list; reading the nodes leaves the stack chain
        // unchanged.
        return Arrays.asList(prevItem.getNode(), item.getNode(), getNode());
    }
}
