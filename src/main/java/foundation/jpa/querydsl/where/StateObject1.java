/*
 * Parser state holding a single value just shifted on top of an arbitrary state, with two kinds of
 * move. For every comparison, logical, arithmetic and end lookahead it overrides, it reduces the
 * value. The factory's is method wraps the value as an atomic expression, the state below receives
 * it through visitAtomicExpression, and the lookahead is replayed on the state that returns. A Dot
 * instead shifts, pushing StateDot1 above this state so the value stays on the stack for whatever
 * follows the dot.
 */
package foundation.jpa.querydsl.where;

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

public class StateObject1 extends StackState<Object, State> {

    /**
     * o becomes the stack node and may be any object; prev is whatever state was current when it
     * was shifted, and it later receives the reduced atomic expression.
     */
    public StateObject1(QueryFactory factory, Object o, State prev) {
        super(factory, o, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Reducing first means the Equal is then seen by a state that has an atomic expression,
        // not a raw value, beneath it.
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // End is accepted here, so a value can close the whole input; the lower state reached
        // through the goto decides what happens next.
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        // The Named annotation ties this Token parameter to the token named "%", which reduces the
        // value just like the other operators.
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        // No reduction happens on Dot: StateDot1 is pushed with this state as its prev, so the
        // value is still reachable when the dotted part is processed.
        return new StateDot1(getFactory(), symbol, this);
    }

    @Override
    public List<Object> stack() {
        // Only this entry's value is listed; the states beneath are not included.
        return Arrays.asList(getNode());
    }
}
