/*
 * Parser state for a freshly shifted identifier that reduces on end of input, or, and, the
 * arithmetic operators, "%" and dot, and shifts on an opening parenthesis. Each reduction builds
 * an expression from the identifier through the factory's is(), passes it as an atomic expression
 * to the state below, and replays the same symbol on the result. Unlike StateIdentifier1 it has no
 * overrides for comparison symbols, so those fall to inherited handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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
 * Any State may sit below; the reduction never inspects its type.
 */
public class StateIdentifier11 extends StackState<Identifier,State> {

    public StateIdentifier11(QueryRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * For "x" followed by end of input, is(x) goes to the predecessor as an atomic expression and
     * the end symbol is then offered to the returned state; an UnexpectedInputException from
     * either step propagates to the caller.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEnd(symbol);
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

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * The parenthesis is shifted with this state as predecessor, leaving the identifier unreduced
     * on the stack.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar79(getFactory(), symbol, this);
    }

    /**
     * A single-element list: the identifier this state holds.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
