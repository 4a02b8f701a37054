/*
 * Parser state for a single identifier shifted where Else and When are valid lookahead. Its
 * overrides reduce the identifier to an atomic expression with the factory's is method, hand it to
 * the previous state, and replay the incoming symbol on the result. A left parenthesis is shifted
 * into StateLPar334 instead. Unlike StateIdentifier2, it has no overrides for comparison symbols
 * such as Equal or Gt.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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

/**
 * The state is only one frame deep: the predecessor is any State, so a reduction continues
 * directly from getPrev.
 */
public class StateIdentifier215 extends StackState<Identifier, State> {

    public StateIdentifier215(
        OrderRules factory,
        Identifier node,
        State prev) {
        super(factory, node, prev);
    }

    /**
     * An Else arriving after the identifier closes it off as a complete expression. The Else
     * itself is then replayed to the state the reduction yields, so it is not lost.
     */
    @Override
    public State visitElse(Else symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitElse(symbol);
    }

    /**
     * When likewise reduces first; if visitAtomicExpressionOfAny throws, the When is never
     * forwarded.
     */
    @Override
    public State visitWhen(When symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitWhen(symbol);
    }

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

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol)
        throws UnexpectedInputException {
        State state = getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(getNode()))
            .visitDot(symbol);
    }

    /**
     * A left parenthesis is shifted, leaving the identifier on the stack beneath StateLPar334.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar334(getFactory(), symbol, this);
    }

    /**
     * Holds only the single identifier.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
