/*
 * Parser state for a false literal that may be followed by Else, When, Or, And, Plus, Minus, Star,
 * Sl, the "%" token or Dot. For each of these, it builds a value from the literal with the
 * factory's is method and gives that value to the previous state through visitObject. It then
 * replays the same symbol on the state that comes back. The reduction always happens before the
 * symbol is acted on, so the literal never stays on the stack once one of these symbols arrives.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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

    /**
     * prev is where the reduced value goes, so it must be the state active just before the literal
     * was read.
     */
    public StateFalse206(SelectRules factory, False node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // Else is replayed only after reduction. With prev P the result is
        // P.visitObject(is(node)).visitElse(symbol), so the next state sees the finished value
        // before Else.
        return getPrev().visitObject(getFactory().is(getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // When takes the same path as Else; both are forwarded to the state returned by
        // visitObject.
        return getPrev().visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Or and And, like the arithmetic symbols after them, are not consumed here; they go on to
        // the state after the reduction.
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The Token object is passed through unchanged.
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    public List<Object> stack() {
        // Returns a fixed-size list with just this state's literal; earlier entries belong to
        // prev.
        return Arrays.asList(new Object[]{getNode()});
    }
}
