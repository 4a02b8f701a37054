/*
 * Holds one pending String node and reduces it when certain symbols arrive as lookahead. For each
 * such symbol, the string goes through the factory's is rule, and the result is passed to the
 * previous state's visitObject. The same symbol is then re-sent to whichever state that call
 * returns. No override consumes the lookahead itself, so every override does these two steps in
 * this order. Symbols with no override here use the inherited handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString127 extends StackState<String, State> {
    /**
     * Passes the factory, the pending string and the state to return to up to StackState.
     * getFactory, getNode and getPrev later read them back for the reduction.
     */
    public StateString127(QueryRules factory, String node, State prev) {super(factory, node, prev);}

    /**
     * Example: node "name" followed by =. First is("name") goes to prev.visitObject, which yields
     * a new state, and that state then receives the same Equal. Sending the Equal to prev directly
     * would skip the reduced value.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitExclEqual(symbol);
    }

    /**
     * When Is or Not arrives as lookahead after the string, it triggers the same reduction as the
     * comparison operators before being forwarded.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitNot(symbol);
    }

    /**
     * In and Tilda also reduce first. Whatever the next state builds from them starts from the
     * is(...) result, not the raw String.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitTilda(symbol);
    }

    /**
     * The ordering comparisons repeat the same inline pattern. A change to how the string is
     * reduced must be made in each override, because none of them goes through a shared helper.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitLtEqual(symbol);
    }

    /**
     * For Else, as for When, the pending string is reduced before the symbol reaches the state
     * returned by prev.visitObject.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitWhen(symbol);
    }

    /**
     * For Or and And, the state that handles the operator is the one chosen by prev.visitObject,
     * not this one.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitSl(symbol);
    }

    /**
     * The % token comes in as a general Token, not as its own symbol class, but it is reduced and
     * forwarded like the others.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitDot(symbol);
    }

    /**
     * Returns a fixed-size list holding only this state's node. Adding or removing elements throws
     * UnsupportedOperationException, and the prev chain is not included.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
