/*
 * Reduces a Double to an object node when it is followed by When, Or, And, an arithmetic operator,
 * the % token or Dot. Each handler hands getFactory().is(getNode()) to the previous state through
 * visitObject, then replays the same symbol on the state that call returns. No comparison or
 * parenthesis symbols are handled here, so they fall to StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateDouble36 extends StackState<Double, State> {
    public StateDouble36(QueryRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Seeing When ends the Double's expression. The wrapped value goes to the earlier state first,
     * and the When token is then replayed on the state that comes back.
     */
    @Override
    public State visitWhen(When symbol)
            throws UnexpectedInputException {
        // The returned state is derived from the earlier state, not from this one.
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitWhen(symbol);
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

    /**
     * For input such as 2.0 + z, Plus makes the 2.0 an operand under the earlier state, and that
     * state then receives the Plus.
     */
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
     * Returns a one-element fixed-size list holding the Double node, for example [0.5].
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
