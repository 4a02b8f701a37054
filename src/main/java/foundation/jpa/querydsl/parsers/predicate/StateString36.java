/*
 * Holds a String on the parser stack and reduces it when When, Or, And, Plus, Minus, Star, Sl, Dot
 * or the token named "%" follows. The factory's is(node) result goes to the previous state's
 * visitObject, and the lookahead is then replayed on the state that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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

/**
 * Unlike the String states that accept comparison operators, this one triggers the reduction only
 * on When and on the logical, arithmetic, dot and "%" lookaheads.
 */
public class StateString36 extends StackState<String, State> {

    public StateString36(QueryRules factory, String node, State prev) {
        super(factory, node, prev);
    }

    /**
     * When is replayed after the reduction, so the state returned by prev.visitObject decides how
     * When is handled; the string itself never reaches it.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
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
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Single-element list containing just the string node.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
