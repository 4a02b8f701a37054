/*
 * Reduction state for a Long literal. On each accepted lookahead it wraps the Long with the
 * factory's is method and feeds the result to the previous state's visitObject, which yields the
 * goto state. It then re-dispatches the lookahead to that goto state. Every override follows this
 * same two-step pattern, so what sets this state apart from the other Long states is only its set
 * of accepted lookaheads. That set is the widest of the Long states here: Equal, ExclEqual, Gt,
 * Lt, GtEqual and LtEqual; Is, Not, In and Tilda; RPar, Or and And; Plus, Minus, Star and Sl; the
 * "%" token; and Dot.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLong4 extends StackState<Long, State> {

    /**
     * The Long is kept as the node and the state it was shifted onto as prev; both are read back
     * only when a lookahead triggers the reduction.
     */
    public StateLong4(OrderRules factory, Long node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Example: for a Long 5 followed by an Equal symbol, 5 becomes factory.is(5),
        // prev.visitObject moves to the state for an object on that stack, and that state then
        // receives the Equal symbol.
        return getPrev().
                visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    /**
     * Not is accepted as a lookahead, so the Long is reduced first; whether Not is legal next is
     * decided by the goto state, not here.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    /**
     * RPar is accepted here, unlike in StateLong37, so a Long that ends a parenthesized group is
     * reduced before the ")" is replayed on the goto state.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    /**
     * If the goto state rejects the replayed symbol, the failure surfaces as the
     * UnexpectedInputException declared here; none of these methods catch it.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().
                visitObject(getFactory().is(getNode())).visitDot(symbol);
    }


    /**
     * The stack view holds just the Long.
     */
    public List<Object> stack() {
        return Arrays.asList(
                 getNode()
        );
    }


}
