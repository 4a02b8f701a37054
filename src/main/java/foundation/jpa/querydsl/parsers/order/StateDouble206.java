/*
 * Parser state that holds one Double and reduces it before ten lookahead symbols: Else, When, Or,
 * And, Plus, Minus, Star, Sl, the token named "%" and Dot. Each handler converts the node with the
 * factory's is method and gives the result to the previous state via visitObject. It then
 * dispatches the same symbol to the returned state. Unlisted symbols go to the inherited visit
 * method.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble206
    extends StackState<Double, State> {

    /**
     * The prev passed here is the state every handler resumes from, so it must be non-null for any
     * listed symbol to be handled.
     */
    public StateDouble206(
            final OrderRules factory, final Double node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(final Else symbol)
        throws UnexpectedInputException {
        // Else starts the reduction like the rest. The value must reach prev before Else is
        // dispatched, since only the state returned by visitObject is asked to handle it. Example:
        // with node 0.5, S = prev.visitObject(is(0.5)), and the result is S.visitElse(symbol).
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitElse(symbol);
    }

    @Override
    public State visitWhen(final When symbol)
        throws UnexpectedInputException {
        return this.getPrev()
                   .visitObject(this.getFactory().is(this.getNode()))
                   .visitWhen(symbol);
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
        // The "%" Token is passed on untouched. Any UnexpectedInputException from the reduction or
        // the replay propagates to the caller uncaught.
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
     * Exposes the node as a fixed-size one-element list; adding or removing elements throws
     * UnsupportedOperationException.
     */
    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
