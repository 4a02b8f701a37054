/*
 * Holds a Long that end of input, And, Or, a dot or an arithmetic operator, including the "%"
 * token, may follow. For each of these, it turns the Long into an Object with getFactory().is,
 * hands it to prev.visitObject and replays the symbol on the returned state, so no symbol is
 * consumed here.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Long state accepting End, Or, And, Plus, Minus, Star, Sl, Dot and the "%" token. There is no
 * override for comparisons or RPar. Each accepted symbol wraps the value through getFactory().is
 * and passes that same symbol to the resulting state.
 */
public class StateLong9 extends StackState<java.lang.Long, State> {

    /**
     * prev is where each reduced value is delivered.
     */
    public StateLong9(QueryFactory factory, java.lang.Long node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // End is replayed only after visitObject, so whichever state handles End sees the reduced
        // value; for node 1L that value is getFactory().is(1L).
        return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // Or and And are reduced the same way, and the state returned by visitObject decides how
        // they combine.
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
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
        // The "%" token takes the same reduce-then-replay path, and exceptions from either call
        // propagate.
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Fixed-size list of just this Long.
     */
    public List<Object> stack() {
        // Returns a fixed-size view, so adding or removing elements throws
        // UnsupportedOperationException.
        return Arrays.asList(getNode());
    }

}
