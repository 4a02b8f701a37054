/*
 * Parser state for an Identifier whose valid next tokens are End, the asc, desc and nulls tokens,
 * Or, And, Comma, the arithmetic tokens, Dot and LPar. It does not accept the comparison operators
 * that StateIdentifier1 takes. For every accepted token except LPar, the identifier is wrapped by
 * the factory's is method, fed to the state below through visitAtomicExpressionOfAny, and the
 * token is replayed on the state that returns. LPar shifts into StateLPar80 and leaves the
 * identifier on the stack.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

public class StateIdentifier12 extends StackState<Identifier, State> {
    public StateIdentifier12(OrderRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * End forces the reduction, so a lone name is wrapped by is before the state below sees the
     * end of input.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitEnd(symbol);
    }

    /**
     * asc and desc each keep their own visit method through the replay, visitToken$$$ for asc and
     * visitToken$$$$ for desc. For a asc, is(a) reaches the state below first and then the asc
     * token.
     */
    public State visitToken$$$(@Named(value = "asc") Token symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitToken$$$(symbol);
    }

    public State visitToken$$$$(@Named(value = "desc") Token symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitToken$$$$(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitAnd(symbol);
    }

    /**
     * The token named nulls is replayed through plain visitToken after the same reduction.
     */
    public State visitToken(@Named(value = "nulls") Token symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitToken(symbol);
    }

    /**
     * In a, b the first name is an atomic expression before the Comma is replayed on the returned
     * state.
     */
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitComma(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitSl(symbol);
    }

    public State visitToken$$$$$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitToken$$$$$(symbol);
    }

    /**
     * Dot is reduced the same way, so a in a.b is wrapped before the Dot moves on.
     */
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitDot(symbol);
    }

    /**
     * This is the only shift. The LPar becomes the node of StateLPar80, with this state as its
     * prev, and no reduction happens.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar80(getFactory(), symbol, this);
    }

    /**
     * Returns this state's single Identifier as a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
