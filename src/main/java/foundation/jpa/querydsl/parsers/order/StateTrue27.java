/*
 * Reduces a shifted True when the next symbol proves it complete, in a state whose lookaheads
 * include the comparisons, RPar and Comma as well as Or, And, Plus, Minus, Star, Sl, the token
 * named "%", and Dot. Every override follows one order. The factory's is method converts the
 * stored node, the previous state's visitObject takes the result, and the state it returns is
 * given the same lookahead. Twenty lookaheads are overridden. Of the True states shown, only this
 * one accepts RPar or Comma.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The True node and the prior State are kept through StackState and read back with getNode and
 * getPrev.
 */
public class  StateTrue27 extends StackState<True, State>{
    /**
     * The factory supplies the is method used in each reduction, and prev is the state that
     * receives the reduced value.
     */
    public StateTrue27(OrderRules factory, True node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Example: with Equal next, the True becomes factory.is(node), prev.visitObject returns
        // the state that follows that value, and that state's visitEqual gets the Equal.
        return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        // Not is only a lookahead here and is not consumed: it reaches the next state only after
        // the True has been reduced.
        return getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // A closing parenthesis also forces the reduction, and the state reached through
        // visitObject, not this one, acts on the RPar.
        return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Logical and arithmetic operators reduce the True the same way as the comparisons above,
        // so the value is on the stack before the operator is read.
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The Token object is forwarded unchanged, so the state that handles it sees the same
        // input.
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // Comma is the last lookahead this state overrides. The reduced value goes to prev first,
        // then the Comma goes to the resulting state.
        return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    /**
     * Returns a one-element, fixed-size list of this state's node; the cast to Object makes
     * Arrays.asList infer List<Object> rather than List<True>.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList((Object)getNode());
    }
}
