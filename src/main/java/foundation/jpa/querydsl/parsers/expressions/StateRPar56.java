/*
 * Reduces a four-entry parser stack of a Token, a left parenthesis, an Expression and a right
 * parenthesis, pushed in that order, into one value built by the factory's is method. Each
 * lookahead handler walks down the linked StackState chain with getPrev and hands the four nodes
 * to the factory. It gives the result to the state beneath the Token through
 * visitAtomicExpressionOfAny, then replays the same lookahead on whatever state that returns. The
 * lookahead is never consumed here, so the state reached after the reduction decides what to do
 * with it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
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
 * The nested generic type fixes the stack shape this state needs: RPar on top, then Expression,
 * LPar, Token and any State. Because of it, each getPrev call returns a typed entry and the walks
 * below need no casts.
 */
public class StateRPar56 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev must already be the Expression entry sitting on an LPar entry over a Token entry.
     */
    public StateRPar56(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Trace with stack S, t, '(', e, ')' and lookahead When: S.visitAtomicExpressionOfAny(is(t,
     * '(', e, ')')) returns some state S2, and the result is S2.visitWhen(symbol).
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Each entry only knows the one below it, so the Token is reached by three getPrev steps
        // taken in this order.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        // prevState becomes the top of the stack once the four entries are reduced away; the goto
        // on the built value happens there.
        State prevState = tokenState.getPrev();
        // Arguments follow stack order, bottom to top, not the order in which the entries were
        // fetched.
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitWhen(symbol);
    }
    /**
     * Or gets the same reduction; the state returned by the goto may reduce further before it
     * deals with Or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitOr(symbol);
    }
    /**
     * Java evaluates the factory call and the goto before visitAnd runs, so an exception from
     * either surfaces before And is looked at.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitAnd(symbol);
    }
    /**
     * Plus reaches the next state only after the reduced value sits beneath it.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitMinus(symbol);
    }
    /**
     * Star is handled identically; among the handlers only the final visit call differs.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitSl(symbol);
    }
    /**
     * The Token named "%" by the Named annotation is forwarded unchanged after the reduction.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitToken$(symbol);
    }
    /**
     * Dot also reduces first, so the next state sees the built value and then the Dot.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitDot(symbol);
    }

    /**
     * Lists the same four nodes, bottom to top, without reducing; nothing beneath the Token is
     * included.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(tokenState.getNode(), parState.getNode(), expressionState.getNode(), getNode());
    }

}
