/*
 * Parser state that holds one Double and reduces it before nine lookahead symbols: Then, Or, And,
 * Plus, Minus, Star, Sl, the token named "%" and Dot. Each handler turns the node into an object
 * with the factory's is method and hands it to the previous state through visitObject. It then
 * replays the same symbol on whatever state that call returns. Any other symbol falls through to
 * the inherited visit method.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble132
    extends StackState<Double, State> {

    /**
     * The factory, node and previous state go to StackState and are read back through its getters;
     * every handler calls getPrev(), so a null prev would fail with a NullPointerException.
     */
    public StateDouble132(
            final OrderRules factory, final Double node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(final Then symbol)
        throws UnexpectedInputException {
        // The order matters: the Double is folded into the previous state first, and only the
        // state returned by visitObject sees Then. Sending Then straight to getPrev() would drop
        // the value. Example: with node 1.5, S = prev.visitObject(is(1.5)), and the result is
        // S.visitThen(symbol).
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitThen(symbol);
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

    /**
     * Returns the single stack entry as a fixed-size one-element list; Arrays.asList rejects add
     * and remove, and a null node gives a list holding null.
     */
    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
