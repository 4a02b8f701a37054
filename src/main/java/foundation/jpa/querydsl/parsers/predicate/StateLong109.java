/*
 * Holds a Long in a parser state whose lookaheads include the closing parenthesis and Comma, but
 * not End or any comparison symbol. On each accepted symbol it turns the Long into a value through
 * the QueryRules factory's is method. It passes that value to the previous state with visitObject,
 * then replays the symbol on the returned state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateLong109 extends StackState<Long, State> {
    public StateLong109(QueryRules factory, Long node, State prev) {
        super(factory, node, prev);
    }

    /**
     * A closing parenthesis first reduces the Long, so the value is complete before the next state
     * sees RPar. For example, node 7 becomes is(7), and visitRPar then runs on the state that
     * visitObject returned.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    /**
     * Comma gets the same treatment, so a number followed by a comma is reduced before the comma
     * is handled.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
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
     * Returns the held Long as the only stack entry this state contributes.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
