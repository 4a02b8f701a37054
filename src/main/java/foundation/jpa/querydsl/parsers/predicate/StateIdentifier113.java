/*
 * Parser state for a freshly shifted identifier whose accepted follow symbols include a closing
 * parenthesis and a comma instead of end of input. On each of those, and on or, and, the
 * arithmetic operators, "%" and dot, it builds an expression with the factory's is(). It gives
 * that expression to the state below as an atomic expression and replays the symbol on the state
 * returned. An opening parenthesis is shifted instead.
 */
package foundation.jpa.querydsl.parsers.predicate;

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
 * Only the identifier node is fixed by the type; the predecessor can be any State.
 */
public class StateIdentifier113 extends StackState<Identifier,State> {

    public StateIdentifier113(QueryRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * For "(x)" the closing parenthesis reduces x first, so the state below sees a complete atomic
     * expression before ')' is handled.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
    }

    /**
     * With "x, y" the comma likewise reduces x before being passed on, so each element becomes an
     * expression separately.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
    }

    /**
     * A dot is not shifted onto the identifier here; it is replayed on the state that received the
     * reduced expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Shifting keeps the identifier beneath the new parenthesis state instead of reducing it.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar244(getFactory(), symbol, this);
    }

    /**
     * Only the identifier is listed.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
