/*
 * Handles the step where an expression, a Dot and an identifier lie on the stack in that order, as
 * after 'a.b'. For a closing parenthesis, Or, And, Comma, arithmetic, Dot or '%'-named token
 * lookahead, it walks down two frames and builds getFactory().is(expression, dot, identifier). It
 * gives that result to the state below the expression and re-dispatches the lookahead to the state
 * that comes back. A left parenthesis instead shifts a StateLPar330 frame on top, keeping all
 * three nodes in place. The nested generic type of the previous frame fixes this three-frame shape
 * at compile time, so the walks need no casts.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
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
 * The type chain Identifier over Dot over Expression is what lets getPrev().getPrev() be read as
 * the expression frame.
 */
public class StateIdentifier202 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
    /**
     * prev must be the Dot frame, itself resting on an Expression frame; any State may lie under
     * that.
     */
    public StateIdentifier202(QueryRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction walk: aDot is the frame just below, aPrevPrev holds the expression, and aPrev is
     * the state under all three, which receives the built expression. For 'x.y)', the nodes x, '.'
     * and y become one expression, and the ')' is then offered to the returned state.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Comma is handled here even though StateIdentifier2 has no comma case, so a comma may
     * directly follow the dotted form in this state.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Another Dot reduces the current three nodes first, so in 'a.b.c' the pair 'a.b' is combined
     * before the second Dot reaches the state below.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        final var aPrev = aPrevPrev.getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(aPrevPrev.getNode(), aDot.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * The LPar shifts without reducing; StateLPar330 keeps this frame as its previous one, so the
     * expression, dot and identifier stay on the stack beneath it.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar330(getFactory(), symbol, this);
    }

    /**
     * Returns the three nodes bottom to top, in the same order they are passed to is.
     */
    public List<Object> stack() {
        final var aDot = getPrev();
        final var aPrevPrev = aDot.getPrev();
        return Arrays.asList(aPrevPrev.getNode(), aDot.getNode(), getNode());
    }

}
