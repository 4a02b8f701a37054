/*
 * Reduces or shifts from the parser position where an expression, a Dot and an Identifier are on
 * top of the stack, accepting only Else, When, Or, And, Plus, Minus, Star, Sl, the token named
 * "%", Dot and an opening parenthesis. For each of these except the parenthesis, it combines the
 * three entries through the factory's is method and gives the result to the state below the
 * expression. It then replays the token on whatever state that returns. An opening parenthesis is
 * shifted onto a StateLPar360 that keeps this state underneath.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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
 * The nested generic type fixes the stack layout Identifier over Dot over expression, which every
 * method below walks with two getPrev() calls.
 */
public class StateIdentifier262 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
    /**
     * The prev argument must be the Dot entry, which in turn sits on the expression entry.
     */
    public StateIdentifier262(SelectRules factory, Identifier node,
                       StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces before Else: with E, Dot and n stacked, is(E, dot, n) becomes one atomic expression
     * for the state under E, and Else goes to the state returned from that, so the member
     * expression is finished before Else is dealt with.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitElse(symbol);
    }

    /**
     * When comes from the parsers package rather than the common symbols, yet it is handled the
     * same way: reduce first, then replay on the returned state.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Arithmetic operators end the member expression as well; in E.a + 1 the pair E.a becomes one
     * expression before Plus reaches the returned state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * visitToken$ receives the token registered under the name "%", handled like the other
     * arithmetic operators.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * A further Dot reduces first, so chained paths such as E.a.b are combined from the left.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Shift instead of reduce: '(' is pushed over this state, keeping expression, Dot and
     * Identifier on the stack beneath it.
     */
    @Override
    public State visitLPar (LPar symbol) {
        return new StateLPar360(getFactory(), symbol, this);
    }

    /**
     * Returns the stacked values in the order expression, Dot, Identifier.
     */
    public List<Object> stack() {
        // Only reads the two lower entries, so the stack is left as it was.
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();

        return Arrays.asList(exprState.getNode(), dotState.getNode(), getNode());
    }
}
