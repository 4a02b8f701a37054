/*
 * Parser state reached when a Long literal has just been shifted after a "<" token (StateLt2
 * creates it). It never shifts; it only reduces. On each lookahead it accepts, it goes back to its
 * predecessor, wraps the Long through the factory's is method, and hands that object to the
 * predecessor's visitObject to get the goto state. It then replays the same lookahead on that goto
 * state. The accepted lookaheads are When, Or, And, Plus, Minus, Star, Sl, the token named "%" and
 * Dot; any other symbol goes to the inherited handling.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateLong37 extends StackState<Long, State>
{

    /**
     * node is the Long already read; prev is the state the reduction returns to, and it stays
     * untouched until a lookahead forces the reduction.
     */
    public StateLong37(OrderRules factory, Long node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // The reduction must happen before the lookahead is passed on: the state returned by
        // visitObject, not prev itself, is the one that continues with the When symbol.
        return getPrev().
                visitObject(getFactory().is(getNode())).visitWhen(symbol);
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

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        // Dot is in the accepted set, so a Long followed by a dot is reduced first and the dot is
        // then handled by the goto state.
        return getPrev().
                visitObject(getFactory().is(getNode())).visitDot(symbol);
    }


    /**
     * Only this state's node is listed; the result always has exactly one element.
     */
    public List<Object> stack() {
        return Arrays.asList(
                 getNode()
        );
    }


}
