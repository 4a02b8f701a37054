/*
 * Holds one String node until Else, When, Or, And, Plus, Minus, Star, Sl, the % token or Dot
 * arrives. On any of these, the factory's is rule is applied to the string, and the result is
 * passed to the previous state's visitObject. The same symbol is then re-sent to the returned
 * state. Other lookaheads use the inherited handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString205 extends StackState<String, State> {
    /**
     * Stores the factory, the pending String and the state that receives the reduced object.
     */
    public StateString205(QueryRules factory, String node, State prev) {super(factory, node, prev);}

    /**
     * On Else, the first step is prev.visitObject(is(node)), which gives the next state. That
     * state, not this one, then receives the Else.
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
     * Or and And reduce the string before the logical operator reaches the next state.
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
     * The % Token is reduced and forwarded in the same way as the operator symbols.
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
     * Returns only this state's node, in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
