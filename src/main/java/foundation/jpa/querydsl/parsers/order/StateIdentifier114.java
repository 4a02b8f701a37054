/*
 * Parser state for an Identifier shifted where a closing RPar may follow. It accepts RPar, Or,
 * And, Comma, the arithmetic tokens, Dot and LPar, but not End and not the comparison, asc, desc
 * or nulls tokens. Every accepted token except LPar reduces the identifier through the factory's
 * is method, passes the result to the state below, and replays the token on the state returned.
 * LPar shifts into StateLPar245 instead.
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier114 extends StackState<Identifier, State> {
    public StateIdentifier114(OrderRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * An RPar still needs the pending identifier turned into an expression first. For (a), the
     * state below receives is(a) and only then the RPar.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitRPar(symbol);
    }

    /**
     * Or and And take the same path. The replay goes to the state returned by
     * visitAtomicExpressionOfAny, never to prev itself.
     */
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
     * For a.b inside parentheses, a is reduced before the Dot is replayed.
     */
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev()
            .visitAtomicExpressionOfAny(this.getFactory().is(getNode()))
            .visitDot(symbol);
    }

    /**
     * This is the only shift. The LPar is pushed as StateLPar245 with this state beneath it, and
     * the identifier stays unreduced on the stack.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar245(getFactory(), symbol, this);
    }

    /**
     * The stack view is just the one Identifier node, in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
