/*
 * Parser state that holds one Double and reduces it before nineteen lookahead symbols: Equal,
 * ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual, Then, Or, And, Plus, Minus, Star, Sl,
 * the token named "%" and Dot. Each handler converts the node through the factory's is method and
 * passes the result to the previous state via visitObject. It then forwards the original symbol to
 * the state that call returns. Only these symbols are overridden; any other goes to the inherited
 * visit method.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble33
    extends StackState<Double, State> {

    /**
     * The factory provides the is conversion, node is the Double on the stack, and prev is where
     * each reduction resumes; all three are kept by StackState.
     */
    public StateDouble33(
            final OrderRules factory, final Double node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol)
        throws UnexpectedInputException {
        // Equal is not consumed here. The value is first folded into prev, and the state that
        // comes back handles Equal. Example: with node 9.0, S = prev.visitObject(is(9.0)), and the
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
        // Lt is handled the same way. Swapping the two calls would show Lt to a state whose stack
        // lacks the converted value.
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
    public State visitThen(final Then symbol)
        throws UnexpectedInputException {
        // Then reduces the value before being replayed, so whatever state visitObject returns
        // decides how Then continues. An UnexpectedInputException from either call reaches the
        // caller uncaught.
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
        // The "%" Token is forwarded unchanged to the state produced by the reduction.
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
     * Exposes the node as a fixed-size one-element list; add and remove throw
     * UnsupportedOperationException.
     */
    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
