/*
 * Holds a Long that a closing parenthesis, a comma, a dot or an arithmetic operator, including the
 * "%" token, may follow. On each of these it reduces the Long with getFactory().is, gives the
 * result to prev.visitObject and replays the symbol on the returned state, so prev's chain handles
 * the symbol rather than this state.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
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
 * Long state with a narrow lookahead set: RPar, Comma, Dot, Plus, Minus, Star, Sl and the "%"
 * token. There is no override for comparisons, And, Or or End, so those symbols get the inherited
 * handling.
 */
public class StateLong21 extends StackState<java.lang.Long, State> {

    /**
     * prev receives the reduced value in every override below.
     */
    public StateLong21(QueryFactory factory, java.lang.Long node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // visitObject has to come first so that RPar is seen by a state already holding the
        // reduced value; for node 3L that value is getFactory().is(3L).
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // Comma takes the same path, and exceptions from either chained call propagate to the
        // caller.
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    /**
     * One-element fixed-size list with only this Long.
     */
    public List<Object> stack() {
        // Arrays.asList gives a fixed-size view, so callers cannot add to or remove from the
        // returned list.
        return Arrays.asList(getNode());
    }

}
