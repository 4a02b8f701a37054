/*
 * Parser state entered right after a False symbol has been shifted; prev is the state beneath it
 * on the parse stack. Every override here performs the same reduction. It passes the held False
 * node to the factory's is method and hands the result to the previous state through visitObject.
 * It then replays the lookahead symbol, still unconsumed, on whatever state visitObject returned.
 * The lookaheads that trigger this are end of input, the asc, desc and nulls tokens, comma, or,
 * and, plus, minus, star, slash, the percent token and dot.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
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

public class StateFalse12 extends StackState<False, State> {

    /**
     * Stores the factory, the False node and the previous state in StackState. The node stays on
     * the stack only until one of the visit methods below reduces it.
     */
    public StateFalse12(
        OrderRules factory,
        False node,
        State prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // The order is required: visitObject must run first, because the state it returns, not
        // this one, decides what End means. End is passed along unchanged rather than consumed
        // here.
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // Example for the input false asc: this state sees the asc token and gives the previous
        // state the factory's result for false. The asc token is then handled by the state that
        // comes back.
        return previous.visitObject(getFactory().is(getNode())).visitToken$$$(symbol);
    }

    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitToken$$$$(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // Nothing here inspects the symbol; each override differs only in which visit method it
        // forwards to on the returned state.
        return previous.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Reports what this state holds on the stack: exactly one element, its False node.
     * Arrays.asList gives a fixed-size view, so callers cannot add to or remove from it.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
