/*
 * Keeps a Double node on the state chain and reduces it before Equal, ExclEqual, Is, Not, In,
 * Tilda, Gt, Lt, GtEqual, LtEqual, Else, When, Or, And, Plus, Minus, Star, Sl, Dot or the
 * "%"-named token. Each handler follows one fixed order: call the factory's is method on the node,
 * pass that to getPrev().visitObject, then invoke the same visit method, with the same symbol, on
 * the returned state. The first call moves this value into the previous state's handling, and the
 * second lets the resulting state act on the lookahead. No handler reads the symbol itself, so its
 * content matters only to the state it is forwarded to.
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

public class StateDouble127 extends StackState<Double, foundation.jpa.querydsl.parsers.predicate.State> {

    /**
     * factory, node and prev go unchanged to StackState; the node is what every handler below
     * wraps and what stack reports.
     */
    public StateDouble127(QueryRules factory, Double node, foundation.jpa.querydsl.parsers.predicate.State prev) {
        super(factory, node, prev);
    }

    /**
     * Trace with node 3.0 and Equal ahead: is(3.0) is handed to prev.visitObject, which returns
     * state S, and S.visitEqual(symbol) is returned. If visitObject throws
     * UnexpectedInputException, visitEqual is never reached.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitEqual(Equal symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    /**
     * Is and Not reduce the same way; this state gives them no special handling and leaves what
     * may follow to the returned state.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitIs(Is symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitNot(Not symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    /**
     * In reduces this value first, then hands In to the returned state; nothing here checks what
     * comes after In.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitIn(In symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitTilda(Tilda symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual each replay their own visit method; the reduction step is
     * identical across all four, so only the final call differs.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitGt(Gt symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitLt(Lt symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    /**
     * Else and When are both accepted here, whereas StateDouble2 has a When handler but none for
     * Else.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitElse(Else symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitElse(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitWhen(When symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    /**
     * Or, And and the handlers from here down have identical bodies in StateDouble109, 11, 131, 2
     * and 205 as well, so changing how a Double is reduced touches each of those classes. Swapping
     * the two calls in any of them would send the lookahead to the previous state before the value
     * reaches it.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitOr(Or symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitAnd(And symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitPlus(Plus symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitMinus(Minus symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitStar(Star symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitSl(Sl symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    /**
     * The token parameter carries the Named "%" annotation and is forwarded exactly as received.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitDot(Dot symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * A single-element fixed-size list of the node; add or remove on it throws
     * UnsupportedOperationException.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
