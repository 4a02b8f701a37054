/*
 * Parser state holding a shifted False node, reduced when the lookahead is else, when, or, and,
 * plus, minus, star, slash, the percent token or dot. Each override calls the factory's is method
 * on the node and passes the result to the previous state through visitObject. It then replays the
 * same symbol on the state that call returned. There are no comparison or then overrides, so those
 * symbols are not reduced by this class.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.False;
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

public class StateFalse206 extends StackState<False, State> {

    public StateFalse206(
        OrderRules factory,
        False node,
        State prev
    ) {
        // Stores the factory, the False node and the state beneath it for use by the reductions
        // below.
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // Else is replayed unchanged after the reduction. The state returned by visitObject, not
        // this one, decides how the else is handled.
        return previous.visitObject(getFactory().is(getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // When follows the same path: the node is reduced first and the when is dispatched
        // afterwards.
        return previous.visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // Exceptions from visitObject or the replayed visit propagate out of this method
        // unchanged.
        return previous.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Reports exactly one stack element, the False node, in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
