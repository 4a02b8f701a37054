/*
 * Holds a Double node on the state chain and, when Then or one of Or, And, Plus, Minus, Star, Sl,
 * Dot or the "%"-named token follows, reduces it into the previous state. The reduction calls the
 * factory's is method on the node, passes the result to getPrev().visitObject, and replays the
 * same symbol on the state that comes back. Then has no handler in StateDouble109, 11, 127, 2 or
 * 205; it appears only here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble131 extends StackState<Double, foundation.jpa.querydsl.parsers.predicate.State> {

    public StateDouble131(QueryRules factory, Double node, foundation.jpa.querydsl.parsers.predicate.State prev) {
        super(factory, node, prev);
    }

    /**
     * Trace: node 1.5 with Then ahead gives S = prev.visitObject(is(1.5)), then
     * S.visitThen(symbol) is returned; Then is passed on, never consumed.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitThen(Then symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitThen(symbol);
    }

    /**
     * Each handler returns whatever the replayed visit returns, so the state that follows this one
     * is chosen entirely by the state below.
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
     * One-element list of the node; the size is one even for a null node, because a single Double
     * argument is wrapped rather than spread.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
