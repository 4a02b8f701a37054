/*
 * Holds one Long on the parser stack and, when any accepted lookahead arrives, reduces that Long
 * before passing the symbol on. Each visit method first hands the Long to the QueryRules factory's
 * is method. The result goes to the previous state through visitObject, and the same symbol is
 * then replayed on whatever state that call returns. The lookahead is never kept here, only
 * forwarded after the reduction. The accepted lookaheads are the comparison operators, Or, And,
 * the arithmetic symbols, the token named "%", Dot and End.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Adds no fields of its own; the factory, node and previous state all go to StackState through the
 * constructor.
 */
public class StateLong1 extends StackState<Long, State> {
    /**
     * prev is the state that every reduction below hands the converted value back to.
     */
    public StateLong1(QueryRules factory, Long node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Trace with node 5: getFactory().is(5) builds a value, and getPrev().visitObject of that
     * value returns the next state. That state's visitEqual(symbol) gives the result. The order
     * matters, since sending Equal to prev directly would skip the reduction of the 5.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    /**
     * End is forwarded like any other symbol, so input that ends right after this number still
     * reduces it first. An UnexpectedInputException from visitObject or from the replayed visitEnd
     * propagates unchanged.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitEnd(symbol);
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
     * Reports the held value as a one-element list; Arrays.asList makes it fixed-size, so callers
     * cannot add or remove entries.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
