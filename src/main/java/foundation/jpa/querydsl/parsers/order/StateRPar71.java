/*
 * Handles the parser state reached once a ')' has been shifted on top of an expression and a '(',
 * as in the input (a). On each accepted lookahead symbol it reduces these three stacked nodes to
 * one atomic expression through the OrderRules factory. It hands that result to the state found
 * below the '(' and then replays the same lookahead on whatever state that call returns. The stack
 * is a chain of StackState objects, each holding one node and a link to the state beneath it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The nested generic type fixes the stack shape every method relies on: RPar on top, then an
 * Expression, then an LPar, with any state below; each getPrev call walks one level of it.
 */
public class StateRPar71 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {
    /**
     * Takes the factory used for reductions, the ')' just shifted and the state that holds the
     * enclosed expression, and passes all three to StackState.
     */
    public StateRPar71(OrderRules factory,
                   RPar node,
                   StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * A ')' lookahead occurs with nested groups such as ((a)): the inner group is reduced first,
     * and the returned state then takes the outer ')'.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        // The reduction must reach the state below '(' before the lookahead is replayed, because
        // only that returned state decides what may follow an atomic expression; the symbol is not
        // consumed here but forwarded as is.
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitRPar(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitAnd(symbol);
    }
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitComma(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitToken$$$$$(symbol);
    }
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        var state2 = state1.getPrev();//anything
        return state2.visitAtomicExpressionOfAny(getFactory().is(state1.getNode(), state0.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Lists the three nodes bottom to top (LPar, enclosed expression, RPar), which is the same
     * order the visit methods pass to the factory.
     */
    public List<Object> stack() {
        var state0 = getPrev();//<expression>
        var state1 = state0.getPrev();//(
        return Arrays.asList(state1.getNode(), state0.getNode(), getNode());
    }
}
