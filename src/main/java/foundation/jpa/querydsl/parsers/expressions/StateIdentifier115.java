/*
 * Handles a parser state right after an identifier, in a context that overrides fewer follow-up
 * symbols than StateIdentifier1. On RPar, Or, And, Comma, Plus, Minus, Star, Sl, the % token and
 * Dot it reduces. The identifier becomes an expression through the factory's is method, the frame
 * below takes it through visitAtomicExpressionOfAny, and the symbol is re-dispatched to the
 * returned state. LPar shifts to StateLPar245.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * Comparisons, Is, Not, In, Tilda, End and the as token have no override in this class, so they
 * get whatever handling StackState or State provides.
 */
public class StateIdentifier115 extends StackState<Identifier, State> {

    public StateIdentifier115(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitDot(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar245(this.getFactory(), symbol, this);
    }

    /**
     * One node only: the identifier held by this frame.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{this.getNode()});
    }
}
