/*
 * Carries a Double node on the state chain and reduces it when the next symbol is Equal,
 * ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual, When, Or, And, Plus, Minus, Star, Sl,
 * Dot or the "%"-named token. Its handlers match StateDouble127 except that Else has no override
 * here, so Else falls to whatever StackState or State define. Every handler wraps the node with
 * the factory's is method, gives it to the previous state's visitObject, and calls the same visit
 * method with the same symbol on the returned state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble2 extends StackState<Double, foundation.jpa.querydsl.parsers.predicate.State> {

    /**
     * prev is kept by StackState and read back through getPrev; each handler calls visitObject on
     * it exactly once before forwarding.
     */
    public StateDouble2(QueryRules factory, Double node, foundation.jpa.querydsl.parsers.predicate.State prev) {
        super(factory, node, prev);
    }

    /**
     * Trace: node 4.0 with Equal next; is(4.0) goes to prev.visitObject, which returns S, and
     * S.visitEqual(symbol) is the result, with the same Equal object that came in.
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
     * Is and Not are reduced like every other symbol; what may come after them is decided by the
     * returned state, not here.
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
     * In and Tilda also reduce first, so the previous state already holds the value when the
     * operator arrives.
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
     * Gt, Lt, GtEqual and LtEqual differ only in which visit method is replayed after the
     * reduction.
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
     * When is handled but Else is not, so a Double in this state followed by Else is not reduced
     * by this class.
     */
    @Override
    public foundation.jpa.querydsl.parsers.predicate.State visitWhen(When symbol) throws UnexpectedInputException {
        foundation.jpa.querydsl.parsers.predicate.State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    /**
     * If the returned state rejects the symbol, its UnexpectedInputException passes through this
     * method after visitObject has already run.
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
     * Plus through Dot repeat the same pattern with no shared helper, so a change to the reduction
     * has to be made in each handler.
     */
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
     * The "%"-named token is forwarded as the same Token object; its text is never read here.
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
     * Returns a fixed-size list with the node as its only element.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
