/*
 * Keeps one String node until Then, Or, And, Plus, Minus, Star, Sl, the % token or Dot arrives. At
 * that point the factory's is rule is applied to the string, and the result is handed to the
 * previous state's visitObject. The same symbol is then re-sent to the state returned. Lookaheads
 * outside this set use the inherited handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString131 extends StackState<String, State> {
    /**
     * Stores the factory, the pending String and the state that will receive the reduced object.
     */
    public StateString131(QueryRules factory, String node, State prev) {super(factory, node, prev);}

    /**
     * prev.visitObject(is(node)) runs before the Then is handled. The Then goes to the state it
     * returns, so the reduced object, not the String, is what precedes the Then.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitThen(symbol);
    }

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

    /**
     * Plus, Minus, Star and Sl reduce in exactly the same way. Only the forwarded visit call
     * differs.
     */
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
     * The % Token follows the same reduce-then-forward path as the operator symbols.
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
     * Returns only this state's node, in a fixed-size list backed by a one-element array.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
