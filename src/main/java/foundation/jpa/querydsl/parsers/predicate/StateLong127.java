/*
 * Keeps a Long on the parser stack in a state whose lookaheads add When and Else to the comparison
 * operators, Or, And, the arithmetic symbols, the token named "%" and Dot. End and the closing
 * parenthesis are not among them. For every accepted symbol the Long is first converted with the
 * QueryRules factory's is method. The converted value is handed to the previous state through
 * visitObject, and the original symbol is replayed on the state that call returns. The symbol is
 * never consumed by this class; the class only makes a reduction happen before the symbol is
 * handled.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Adds no fields; the factory, node and previous state all go to StackState through the
 * constructor.
 */
public class StateLong127 extends StackState<Long, State> {
    public StateLong127(QueryRules factory, Long node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Comparisons see only the reduced form of the number. With node 10 and Equal, is(10) goes to
     * prev.visitObject and the resulting state receives visitEqual, so the next state never sees
     * the raw Long.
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
     * Else reduces the number before the returned state handles it. An UnexpectedInputException
     * from either visitObject or visitElse passes through uncaught.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitElse(symbol);
    }

    /**
     * When is imported from the querydsl parsers package rather than the common symbols, but it is
     * routed the same way as every other lookahead.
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

    /**
     * Only the token named "%" reaches this method, and it triggers the same reduction as the
     * operators.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * The list always has exactly one element, the held Long, and it is fixed-size because it
     * comes from Arrays.asList.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
