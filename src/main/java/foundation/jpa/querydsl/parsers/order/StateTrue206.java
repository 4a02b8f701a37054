/*
 * Reduces a shifted True when the next symbol is Else, When, Or, And, Plus, Minus, Star, Sl, the
 * token named "%", or Dot. Each of these ten overrides turns the node into a value with the
 * factory's is method and passes it to the previous state's visitObject. It then hands the same
 * symbol to the state that returns. No comparison symbols, Then, RPar or Comma appear among the
 * lookaheads this state overrides.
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
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class  StateTrue206 extends StackState<True, State>{
    /**
     * The factory is the source of the is method, and prev is where the reduced value goes.
     */
    public StateTrue206(OrderRules factory, True node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // Else ends the True as an operand. After the reduction, the returned state gets Else, so
        // what follows the value is decided there rather than here.
        return getPrev().visitObject(getFactory().is(getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Example: with When next, factory.is(node) is built, prev.visitObject(value) yields the
        // following state, and that state's visitWhen receives the When.
        return getPrev().visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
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
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The Token is forwarded as received, so the next state works on the same object.
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Returns a fixed-size, one-element list of this state's node; the (Object) cast makes
     * Arrays.asList produce List<Object>.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList((Object)getNode());
    }
}
