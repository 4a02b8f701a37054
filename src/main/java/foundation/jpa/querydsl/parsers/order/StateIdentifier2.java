/*
 * Parser state reached right after an identifier is shifted in the ordering grammar. Nearly every
 * override performs the same reduction: it wraps the identifier with the factory's is method into
 * an atomic expression and hands that to the previous state through visitAtomicExpressionOfAny. It
 * then replays the same incoming symbol on the state that call returns. Only a left parenthesis is
 * shifted instead, pushing a new state that keeps this one as its predecessor. Frames are linked
 * through getPrev, so a reduction drops this frame simply by continuing from its predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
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

/**
 * Holds an Identifier as its node over an arbitrary predecessor State, so a reduction only has to
 * look back one frame.
 */
public class StateIdentifier2 extends StackState<Identifier, State> {

    public StateIdentifier2(
        OrderRules factory,
        Identifier node,
        State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction on '=': for input such as name = x, the identifier name becomes an atomic
     * expression before the predecessor state sees the equals sign. The symbol itself is not
     * consumed here; it is forwarded unchanged so the state produced by the reduction decides
     * whether to shift it.
     */
    @Override
    public State visitEqual(Equal symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        // Order matters: visitAtomicExpressionOfAny runs first, so visitEqual reaches the state
        // that follows the reduced expression rather than the stale predecessor. An
        // UnexpectedInputException from either call propagates to the caller.
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitLtEqual(symbol);
    }

    /**
     * When is also accepted as lookahead, so an identifier directly before it is closed off as a
     * finished expression.
     */
    @Override
    public State visitWhen(When symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitWhen(symbol);
    }

    /**
     * The logical, arithmetic and dot handlers below follow the same reduce-then-replay pattern
     * and differ only in which visit method receives the forwarded symbol.
     */
    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitSl(symbol);
    }

    /**
     * The token named "%" is forwarded through visitToken$$$$$ exactly like the other operator
     * symbols.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitToken$$$$$(symbol);
    }

    /**
     * A dot after a lone identifier also reduces first, so the identifier becomes the left-hand
     * expression that the dot then follows.
     */
    @Override
    public State visitDot(Dot symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitDot(symbol);
    }

    /**
     * A left parenthesis is the one shift: nothing is reduced, the identifier stays on the stack,
     * and this method declares no UnexpectedInputException.
     */
    @Override
    public State visitLPar(LPar symbol) {
        // Passing this as the predecessor keeps the identifier reachable through getPrev for
        // whatever reduction later follows the parenthesis.
        return new StateLPar17(getFactory(), symbol, this);
    }

    /**
     * Lists the symbols this state holds, bottom to top: just the one identifier.
     */
    public List<Object> stack() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(getNode());
    }

}
