/*
 * Parser state for a shifted False symbol in a context with fewer reduce triggers than
 * StateFalse1: right parenthesis, or, and, comma, plus, minus, star, Sl, the % token and dot. Each
 * of these passes the False node to the factory's is rule, pushes the result onto the previous
 * state via visitObject, and re-sends the symbol to the state that returns.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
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

/**
 * Comparisons, in, is, not, tilde, asc, desc, nulls and end of input are not overridden here, so
 * they take the inherited handling rather than triggering a reduction.
 */
public class StateFalse110 extends StackState<False, State> {
    public StateFalse110(OrderRules factory, False node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Unlike StateFalse1, a right parenthesis is a reduce trigger here: a False just before it
        // is turned into an Object first, and the parenthesis is then offered to the resulting
        // state.
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Single-entry stack: only the False node is listed.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
