/*
 * Holds a Double node on the parser's state chain and reduces it when one of its listed lookahead
 * symbols arrives. Each handler passes the node through the factory's is method, hands the result
 * to the previous state's visitObject, and replays the same symbol on the state that call returns,
 * so the lookahead is never consumed here. The previous state and the factory come from the
 * StackState base through getPrev and getFactory. Besides Or, And, Plus, Minus, Star, Sl, Dot and
 * the "%"-named token, this state also accepts RPar and Comma.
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

public class StateDouble109 extends StackState<Double, foundation.jpa.querydsl.parsers.predicate.State> {

    /**
     * The prev given here is the state that visitObject is later called on, and node is the value
     * wrapped at reduction time.
     */
    public StateDouble109(QueryRules factory, Double node, foundation.jpa.querydsl.parsers.predicate.State prev) {
        super(factory, node, prev);
    }

    /**
     * Trace with node 2.5 and RPar ahead: factory.is(2.5) goes to prev.visitObject, which returns
     * some state S, and S.visitRPar(symbol) is the result. An UnexpectedInputException from either
     * call propagates unchanged.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitRPar(RPar symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    /**
     * The reduction must run before Or is replayed, or the previous state would receive Or while
     * this value is still unreduced.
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

    /**
     * Comma reduces the same way, so the value reaches the state below before the comma does.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitComma(Comma symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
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
     * Returns a one-element fixed-size list holding the node; a null node gives a list containing
     * null, not an empty list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
