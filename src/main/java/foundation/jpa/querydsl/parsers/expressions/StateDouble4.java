/*
 * Parser state with a Double literal on top of the stack, in a position where a closing
 * parenthesis as well as comparison, logical and arithmetic tokens may follow. Each overridden
 * visit method reduces the literal: it wraps the Double through the factory's is method and calls
 * visitObject on the previous state. It then re-dispatches the lookahead symbol to the state that
 * call returns. Only this state's node is kept here; the rest of the stack is reached through
 * getPrev. Lookaheads not overridden go to the inherited methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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
 * Unlike StateDouble33, this state accepts RPar and not Then among its lookaheads.
 */
public class StateDouble4 extends StackState<Double, State> {

    /**
     * Stores the factory, the Double and the state beneath it through StackState for later use by
     * getFactory, getNode and getPrev.
     */
    public StateDouble4(SelectRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Two calls in fixed order: visitObject on prev returns the state that now holds the
        // wrapped Double, and only that state receives Equal. Example: node 1.0 with lookahead
        // Equal becomes prev.visitObject(is(1.0)).visitEqual(symbol).
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        // Not after the Double is treated as an operator lookahead, so the literal is reduced
        // before Not is replayed.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // A closing parenthesis ends the operand: the Double is turned into an Object in the
        // previous state before RPar is delivered. The state that handles the parenthesis
        // therefore sees a completed operand, not a raw Double.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // The arithmetic tokens reduce the same way; the Double is never combined with the next
        // operand in this state.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The parameter is the token named "%"; it is passed on as is after the reduction.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitDot(symbol);
    }

    public List<Object> stack() {
                                   // A single-element list built from getNode alone; entries from
                                   // prev states are not included.
                                   return Arrays .asList(                                  getNode());
    }
}
