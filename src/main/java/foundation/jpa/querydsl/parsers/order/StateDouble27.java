/*
 * Parser state that holds one Double and reduces it before twenty lookahead symbols: Equal,
 * ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual, RPar, Or, And, Plus, Minus, Star, Sl,
 * the token named "%", Dot and Comma. For each of them the node is turned into an object by the
 * factory's is method and handed to the previous state with visitObject. The same symbol is then
 * replayed on the state that call returns, so this state never consumes a symbol itself. Symbols
 * outside the set reach the inherited visit method.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

public class StateDouble27
    extends StackState<Double, State> {

    /**
     * The node, factory and prev are stored by StackState; each handler reads all three, so a null
     * prev makes every listed symbol fail with a NullPointerException.
     */
    public StateDouble27(
            final OrderRules factory, final Double node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol)
        throws UnexpectedInputException {
        // The reduction comes before the replay, because the state returned by visitObject, not
        // prev, must see Equal. Example: with node 2.0, S = prev.visitObject(is(2.0)), and the
        // result is S.visitEqual(symbol).
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(final Is symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol)
        throws UnexpectedInputException {
        // Not goes through the same two calls. An UnexpectedInputException from visitObject stops
        // the call before visitNot is reached.
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(final RPar symbol)
        throws UnexpectedInputException {
        // RPar also triggers the reduction. The Double is folded into prev before the returned
        // state sees RPar, so the closing symbol is matched with the value already below it.
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitRPar(symbol);
    }

    @Override
    public State visitOr(final Or symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") final Token symbol)
        throws UnexpectedInputException {
        // The symbol named "%" arrives as a plain Token and is forwarded unchanged after the
        // reduction.
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(final Dot symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitDot(symbol);
    }

    @Override
    public State visitComma(final Comma symbol)
        throws UnexpectedInputException {
        // Comma is treated like RPar: the value is reduced first, then Comma is replayed on the
        // returned state. Example: with node 7.25, S = prev.visitObject(is(7.25)), and the result
        // is S.visitComma(symbol).
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitComma(symbol);
    }

    /**
     * Returns a fixed-size one-element list of the node; a null node gives a list holding null.
     */
    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
