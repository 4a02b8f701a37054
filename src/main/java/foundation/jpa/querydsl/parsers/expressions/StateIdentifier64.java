/*
 * Parser state for an identifier read with nothing typed beneath it. On closing parentheses,
 * logical and arithmetic operators, the % token and dots, it reduces the single identifier through
 * the factory's is method into an atomic expression. It hands that expression to the previous
 * state, which then receives the same lookahead. A left parenthesis is shifted onto a new state
 * instead.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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
 * The previous state is a plain State, so the reduction uses only this state's own identifier and
 * nothing under it.
 */
public class StateIdentifier64 extends StackState<Identifier, State> {
    public StateIdentifier64(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        // Only one symbol is popped, so the factory's one-argument is is called. The state below
        // then handles RPar with the expression in place, which is how a bare name just before a
        // closing parenthesis ends a nested expression.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
                .visitToken$(symbol);
    }

    /**
     * A dot after the bare name reduces first, so the name is an expression before any member
     * access follows it.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
                .visitDot(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // Shifting keeps the identifier on the stack, linked as the new state's previous, so a
        // later rule can still use it together with the parenthesis.
        return new StateLPar159(getFactory(), symbol, this);
    }

    /**
     * Only the identifier belongs to this state.
     */
    public List<Object> stack() {
        // Arrays.asList gives a fixed-size list with this one element.
        return Arrays.asList(getNode());
    }

}
