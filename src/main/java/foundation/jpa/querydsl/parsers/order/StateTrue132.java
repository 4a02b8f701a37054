/*
 * Holds a True token the parser has just shifted, and reduces it once the next symbol shows the
 * token is complete. Each lookahead override runs the same three steps. The factory's is method
 * turns the stored node into a value, visitObject hands that value to the previous state, and the
 * state that returns receives the same lookahead again. This state handles nine lookaheads: Then,
 * Or, And, Plus, Minus, Star, Sl, the token named "%", and Dot.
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
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class  StateTrue132 extends StackState<True, State>{
    /**
     * The factory supplies the is method used when reducing, and prev is the state that receives
     * the reduced value.
     */
    public StateTrue132(OrderRules factory, True node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // The reduction has to run before Then is passed on, because the state reached from prev
        // decides what comes after the value; giving Then to this state's successor directly would
        // bypass that step.
        return getPrev().visitObject(getFactory().is(getNode())).visitThen(symbol);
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
        // The same Token object is forwarded, so the next state sees exactly the input that was
        // read here.
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Returns a one-element list holding only this state's True node; the (Object) cast makes
     * Arrays.asList infer List<Object>, and the list has a fixed size.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList((Object)getNode());
    }
}
