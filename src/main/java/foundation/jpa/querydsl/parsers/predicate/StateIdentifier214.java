/*
 * Handles a lone identifier on top of the stack in a state that accepts Else, When, Or, And,
 * arithmetic, Dot and '%'-named token lookahead. Each of these reduces the identifier to
 * getFactory().is(node), hands it to the state below and re-dispatches the lookahead to the
 * returned state. A left parenthesis shifts a StateLPar333 frame instead. Unlike StateIdentifier2,
 * it has no comparison cases, and it adds Else.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Same frame shape as StateIdentifier2; it differs only in which lookaheads it reduces on and
 * which LPar state it shifts to.
 */
public class StateIdentifier214 extends StackState<Identifier, State> {
    public StateIdentifier214(QueryRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Else is offered only after the identifier has been turned into an expression, so the state
     * that handles Else receives an expression rather than a raw Identifier.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Shifts to StateLPar333 with this frame as its previous state; there is no reduction, and no
     * UnexpectedInputException is declared.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar333(getFactory(), symbol, this);
    }

    /**
     * Only the identifier belongs to this frame, so the list has one element.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
