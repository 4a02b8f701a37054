/*
 * Closes a parenthesised form that begins with a Token frame, building its node with the factory's
 * is3. On any of ten lookahead symbols the state unwinds four linked frames: RPar, Expression,
 * LPar, Token. It passes their nodes, oldest first, to is3 and gives the result to the state under
 * the Token through visitAtomicExpressionOfAny. The state returned by that goto then receives the
 * same lookahead, which may cause further reductions before anything is shifted.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * Parse-stack frame for an RPar whose type fixes the three frames below it: Expression, then LPar,
 * then Token.
 */
public class StateRPar109 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * Links the RPar above the Expression frame; all reduction work is deferred to the visit
     * methods.
     */
    public StateRPar109(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * With frames S0, Token t, LPar l, Expression e and this RPar r, an Else builds is3(t, l, e,
     * r). It hands that to S0.visitAtomicExpressionOfAny to get state N, then returns
     * N.visitElse(symbol).
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // The raw cast recovers the nested frame type from getPrev. Each following getPrev moves
        // one frame deeper, and stack4 is the state exposed after the pop.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        // The only difference from StateRPar108 is the factory call is3 instead of is2, so the
        // same four frame types build a different node depending on which state was reached.
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // Replaying the lookahead rather than consuming it keeps the input position unchanged
        // across the reduction.
        return next.visitElse(symbol);
    }
    /**
     * When, Or and And reduce identically; only the method used to replay the lookahead differs.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitWhen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitAnd(symbol);
    }
    /**
     * The arithmetic symbols Plus, Minus, Star and Sl also close the form into an atomic
     * expression before the operator is handled.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitSl(symbol);
    }
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitToken(symbol);
    }
    /**
     * A Dot lookahead reduces the same way, and the state holding the new atomic expression then
     * processes the dot.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is3(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitDot(symbol);
    }

    /**
     * Returns the four nodes oldest first, in the order given to is3, without popping frames or
     * calling the factory.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        return Arrays.asList(new Object[]{stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()});
    }
}
