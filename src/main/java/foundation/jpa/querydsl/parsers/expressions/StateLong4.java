/*
 * Holds a long literal that has just been shifted onto the parse stack and waits for the next
 * token to decide what follows it. The accepted lookaheads are the comparisons, is, not, in, ~,
 * the arithmetic operators, %, dot, closing parenthesis, and and/or. For each one it first turns
 * the literal into an object through the factory's is method. It then hands that object to the
 * state below so that state can advance, and replays the same lookahead on the state that comes
 * back. The lookahead is never consumed here; it always travels on to the returned state.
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

// Each lookahead reduces the long literal to an object and passes the symbol on to the resulting state.
public class StateLong4 extends StackState<Long, State> {

    /**
     * The factory builds the reduced object, node is the literal, and prev is the state this one
     * was pushed onto. Every visit method reduces through prev, so prev has to accept visitObject.
     */
    public StateLong4(final SelectRules factory, final Long node, final State prev) {
        super(factory, node, prev);
    }

    /**
     * For a literal like 5 followed by =, is(5L) yields the object form and prev.visitObject moves
     * prev to its post-object state. Only then does that state receive the = token. Reversing the
     * steps would offer = to prev before the literal had been reduced.
     */
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    /**
     * Is, not, in and ~ take the same reduce-then-replay path, so the tests these keywords begin
     * can follow a numeric literal held in this state.
     */
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    public State visitNot(final Not symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    public State visitIn(final In symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis also reduces first, so it reaches a state that has the literal's
     * object on top rather than the raw Long.
     */
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    public State visitOr(final Or symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public State visitAnd(final And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public State visitStar(final Star symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Only the literal itself is reported.
     */
    public List<Object> stack() {
        // Arrays.asList gives a fixed-size one-element list; the states below are not included.
        return Arrays.asList(getNode());
    }
}
