/*
 * Wraps a Double into an object node when one of its accepted lookaheads arrives, then forwards
 * that lookahead. Every handler reaches the earlier state through getPrev and feeds it
 * getFactory().is(getNode()) via visitObject. It then calls the matching visit method on the state
 * that comes back, passing the untouched symbol. Unlike StateDouble26, this state also reduces on
 * Then, but it has no handler for RPar or Comma. Those two symbols therefore go to StackState's
 * behaviour instead.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The Double and the previous state come in through the constructor and are read back only through
 * getNode and getPrev.
 */
public class StateDouble32 extends StackState<Double, State> {
    public StateDouble32(QueryRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The method first turns the Double into an operand and then replays Equal, so a comparison
     * such as 3.0 = y is assembled by the earlier state rather than here.
     */
    @Override
    public State visitEqual(Equal symbol)
            throws UnexpectedInputException {
        // The current state is dropped from the chain, and only the earlier state and the object
        // built from the Double continue.
        State newState = getPrev();
        // If the earlier state rejects the object or the symbol, the UnexpectedInputException it
        // throws is not caught here.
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
     * Then is what sets this state apart from the RPar-based variants. Seeing Then ends the
     * Double, which is wrapped and passed back before Then itself is handed to the resulting
     * state.
     */
    @Override
    public State visitThen(Then symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitThen(symbol);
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
        // Dot triggers the reduction too. The Double is wrapped first, and the returned state then
        // decides how the Dot is handled.
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitDot(symbol);
    }

    /**
     * The stack view holds exactly one entry, the Double node. For a node of 7.25 it returns
     * [7.25] as a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
