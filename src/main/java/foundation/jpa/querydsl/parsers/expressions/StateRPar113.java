/*
 * Holds the parser stack right after the closing parenthesis of a member call made of a receiver
 * expression, a Dot, an Identifier, an LPar, an argument list and this RPar. Each symbol lives in
 * its own StackState link chained through getPrev, and the nested generic type fixes which five
 * nodes lie beneath this one. Every visit method does the same reduction: it unwinds the five
 * links, passes the six nodes in source order to the factory's is method, and gives the result to
 * the state below the receiver through visitAtomicExpressionOfAny. It then replays the same
 * lookahead on the state that call returns. The lookaheads handled are Then, Or, And, Plus, Minus,
 * Star, Sl, Dot and the Token named "%", while stack() exposes the six nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "expression . identifier ( arguments )" to an atomic expression on each accepted lookahead.
public class StateRPar113 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * The prev argument must already hold the argument list, with the LPar, Identifier, Dot and
     * receiver expression below it in that order; the generic parameter type makes any other chain
     * shape fail to compile.
     */
    public StateRPar113(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * A Then lookahead means the call is complete, so the reduction happens before Then is
     * handled; for receiver a, identifier f and argument list [b], the nodes passed are a, the
     * Dot, f, the LPar, [b] and this RPar.
     */
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Each getPrev steps one symbol further left and returns the link already typed for that
        // symbol, so no casts are needed while unwinding.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        // state6 is the state that was current before the receiver was pushed; the reduced
        // expression goes on top of it, and the six links above it are no longer referenced by the
        // returned state.
        State state6 = state5.getPrev();
        // The lookahead is not consumed by the reduction: it is dispatched again to the state
        // returned by visitAtomicExpressionOfAny, which decides what to do with it. Argument order
        // follows the production left to right, receiver first and this RPar last.
        return state6.visitAtomicExpressionOfAny(getFactory().is(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitThen(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        State state6 = state5.getPrev();
        // Same unwinding as visitThen; only the replayed symbol differs, so a change to the
        // reduction must be made in every visit method alike.
        return state6.visitAtomicExpressionOfAny(getFactory().is(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        State state6 = state5.getPrev();
        return state6.visitAtomicExpressionOfAny(getFactory().is(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * An operator after the call triggers the reduction too, so the whole call is collapsed into
     * one atomic expression before the operator is considered.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        State state6 = state5.getPrev();
        return state6.visitAtomicExpressionOfAny(getFactory().is(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        State state6 = state5.getPrev();
        return state6.visitAtomicExpressionOfAny(getFactory().is(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        State state6 = state5.getPrev();
        return state6.visitAtomicExpressionOfAny(getFactory().is(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        State state6 = state5.getPrev();
        return state6.visitAtomicExpressionOfAny(getFactory().is(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitSl(symbol);
    }

    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        State state6 = state5.getPrev();
        return state6.visitAtomicExpressionOfAny(getFactory().is(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * A Dot after the call also reduces first, so in a chain such as a.f(b).g(c) the part a.f(b)
     * becomes one atomic expression and the following Dot is handled with that expression beneath
     * it.
     */
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        State state6 = state5.getPrev();
        return state6.visitAtomicExpressionOfAny(getFactory().is(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the six nodes bottom to top, receiver first and this RPar last, without reducing;
     * the state below the receiver is not included, and Arrays.asList yields a fixed-size list, so
     * entries cannot be added or removed.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state1 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state2 = state1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state3 = state2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> state4 = state3.getPrev();
        StackState<Expression<?>, ? extends State> state5 = state4.getPrev();
        return Arrays.asList(state5.getNode(), state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode());
    }
}
