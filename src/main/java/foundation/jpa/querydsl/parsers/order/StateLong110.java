/*
 * Parser state holding a Long, read at a point where a closing RPar, arithmetic, Dot, Or, And or
 * Comma may follow. Each of those tokens sends the node through the factory's is method into the
 * previous state's visitObject, then replays the token on the state it returns. End, the
 * comparisons, asc and desc have no override here.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLong110 extends StackState<Long, State> {
    public StateLong110(OrderRules factory, Long node, State prev) {
        super(factory, node, prev);
    }

    /**
     * RPar reduces the Long first, so the closing parenthesis is handled by the state returned
     * from the goto, not here.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    /**
     * Comma is reduced too, which leaves its meaning to the returned state.
     */
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }


    /**
     * Returns the single held Long as this state's stack contents.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
