/*
 * Holds a Double value that has just been read, and reduces it to an object node once the parser
 * sees the next symbol. Each overridden visit method reduces in the same way. It takes the state
 * below via getPrev, passes getFactory().is(getNode()) to that state's visitObject, and then hands
 * the same lookahead symbol to whichever state that call returns. The symbol is not consumed here,
 * so the returned state decides what happens to it next. Symbols without an override here are left
 * to StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The node and the previous state are set once, in the constructor. The lookaheads that trigger
 * the reduction are the comparison operators, Is, Not, In, Tilda, RPar, Or, And, Plus, Minus,
 * Star, Sl, the % token, Dot and Comma.
 */
public class StateDouble26 extends StackState<Double, State> {
    public StateDouble26(QueryRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The order of the two calls matters. The wrapped Double must reach the earlier state through
     * visitObject before Equal is replayed, because this method never shifts Equal itself. For
     * example, with 1.5 = x, the 1.5 becomes an object node under the earlier state, and only the
     * state returned from that call sees the Equal.
     */
    @Override
    public State visitEqual(Equal symbol)
            throws UnexpectedInputException {
        // The earlier state is used instead of this one because the result is built on top of it,
        // and this state is not referenced again after the call.
        State newState = getPrev();
        // An UnexpectedInputException from visitObject, or from the replayed visit, propagates
        // unchanged to the caller.
        return newState.visitObject(getFactory().is(getNode()))
                .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis also ends the Double, so the value is wrapped as a finished operand
     * before RPar is passed on.
     */
    @Override
    public State visitRPar(RPar symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%")
                        Token symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitDot(symbol);
    }

    /**
     * Comma is accepted in this state, unlike in StateDouble4, so the Double is wrapped before the
     * comma reaches the state below.
     */
    @Override
    public State visitComma(Comma symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitComma(symbol);
    }

    /**
     * Reports this state's share of the parse stack, which is just the Double node. Arrays.asList
     * returns a fixed-size list, so for node 2.5 the result is [2.5], and callers cannot add or
     * remove entries.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
