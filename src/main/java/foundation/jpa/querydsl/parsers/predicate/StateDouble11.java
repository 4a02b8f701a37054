/*
 * Wraps a Double node held on the state chain and reduces it once a following symbol, including
 * End, shows the value is complete. On each overridden symbol it calls the factory's is method on
 * the node, gives the result to the previous state's visitObject, then forwards the unchanged
 * symbol to the state returned. Symbols with no override here get whatever StackState or State
 * define for them.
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble11 extends StackState<Double, foundation.jpa.querydsl.parsers.predicate.State> {

    public StateDouble11(QueryRules factory, Double node, foundation.jpa.querydsl.parsers.predicate.State prev) {
        super(factory, node, prev);
    }

    /**
     * End is replayed rather than consumed, so the state reached after the reduction decides how
     * input finishes; with node 7.0, is(7.0) reaches prev.visitObject, and the returned state's
     * visitEnd produces the result.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitEnd(End symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    /**
     * Or, And and the operator handlers below follow the same two steps; only the method replayed
     * after visitObject changes.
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
     * Exposes the node as a fixed-size single-element list; Arrays.asList over one Double wraps
     * it, so the size is one even when the node is null.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
