/*
 * Handles the parse step where a single identifier sits on top of the stack. For a comparison
 * (Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual), Or, And, arithmetic, When, Dot
 * or '%'-named token lookahead, it reduces the identifier to an expression through QueryRules.is.
 * It then passes that expression to the state beneath it and re-dispatches the same lookahead to
 * the state that comes back. A left parenthesis instead shifts a new StateLPar16 frame above this
 * one, leaving the identifier on the stack.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Parser frame whose node is one Identifier. The previous state may be any State, so each
 * reduction hands its result straight to it.
 */
public class StateIdentifier2 extends StackState<Identifier, State> {
    /**
     * prev is the state to return to once the identifier is reduced; StackState keeps it with the
     * factory and node.
     */
    public StateIdentifier2(QueryRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce-then-continue: the identifier becomes getFactory().is(node), the state below receives
     * it as an atomic expression, and the returned state gets the Equal. For input 'age = 3', the
     * '=' is not consumed here but offered again one level down.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(symbol);
    }

    /**
     * Not counts as lookahead after an identifier, so the identifier is closed off before Not
     * reaches the next state, the same as for each comparison symbol here.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    /**
     * When comes from the querydsl parsers package rather than the common symbols, but it goes
     * through the same reduction.
     */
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

    /**
     * A Dot also reduces the identifier first, so a following member name is joined to an
     * expression, not to a raw Identifier; StateIdentifier202 shows that Expression, Dot,
     * Identifier shape.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final var aPrev = getPrev();
        return aPrev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * A left parenthesis is shifted instead of reduced: the new StateLPar16 gets this frame as its
     * previous state and the identifier stays on the stack, which is why no
     * UnexpectedInputException is declared.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar16(getFactory(), symbol, this);
    }

    /**
     * Lists the values this frame contributes, here just the identifier; Arrays.asList gives a
     * fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
