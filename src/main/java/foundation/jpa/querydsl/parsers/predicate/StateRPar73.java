/*
 * Reduces LPar, an expression and RPar into one atomic expression: the factory's is result goes to
 * the state under the LPar, and the lookahead token is then replayed on the state that comes back.
 * The twenty handlers cover a wider lookahead set than the arithmetic, Dot, % and logical tokens.
 * They also include comparison tokens (Equal, ExclEqual, Gt, Lt, GtEqual, LtEqual), Is, Not, In,
 * Tilda, Else and When. RPar and Comma get no override in this class. stack returns the three
 * nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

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
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type records that this RPar sits on an expression frame, which sits on an LPar
 * frame; every getPrev chain below relies on that shape.
 */
public class StateRPar73 extends StackState<RPar,StackState<Expression<?>, StackState<LPar, ? extends State>>> {
    /**
     * prev is the expression frame this RPar is pushed onto; factory is used by every reduction.
     */
    public StateRPar73(QueryRules factory, RPar n, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, n, prev);
    }

    /**
     * For (a + b) = c, when Equal arrives the frames are LPar, the a + b expression and RPar; they
     * are reduced on p3 and Equal is replayed on the result.
     */
    @Override
    public State visitEqual(
        Equal n
    ) throws UnexpectedInputException {

        // p1 is always an expression frame whose predecessor is an LPar frame.
        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        // p3 is the state that lay under the LPar; the reduced value is handed to it because the
        // three frames are dropped.
        State p3 = p2.getPrev();
        // The lookahead is never consumed here: it is forwarded only after the reduction, to the
        // state that reduction returns.
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitEqual(n);
    }

    /**
     * A not-equal comparison after the group takes the same path as Equal.
     */
    @Override
    public State visitExclEqual(
        ExclEqual n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitExclEqual(n);
    }

    /**
     * Is after the group reduces it first, so whatever Is begins sees the whole group as its left
     * side.
     */
    @Override
    public State visitIs(
        Is n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitIs(n);
    }

    /**
     * Not is replayed unchanged once the group is an atomic expression.
     */
    @Override
    public State visitNot(
        Not n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitNot(n);
    }

    /**
     * In (a) in (1, 2) the group is reduced to an atomic expression first, and In is then replayed
     * on the state returned by that call.
     */
    @Override
    public State visitIn(
        In n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitIn(n);
    }

    /**
     * Tilda after the group is handled like the comparison tokens: reduce, then replay.
     */
    @Override
    public State visitTilda(
        Tilda n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitTilda(n);
    }

    /**
     * The four ordering comparisons, Gt, Lt, GtEqual and LtEqual, each reduce the group before the
     * operator is seen.
     */
    @Override
    public State visitGt(
        Gt n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitGt(n);
    }

    @Override
    public State visitLt(
        Lt n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitLt(n);
    }

    @Override
    public State visitGtEqual(
        GtEqual n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitGtEqual(n);
    }

    @Override
    public State visitLtEqual(
        LtEqual n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitLtEqual(n);
    }

    /**
     * Else after a group ends it as well; the Else token passes to the returned state unchanged.
     */
    @Override
    public State visitElse(
        Else n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitElse(n);
    }

    /**
     * When comes from the query parser package rather than the common symbols, but it is reduced
     * and replayed the same way.
     */
    @Override
    public State visitWhen(
        When n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitWhen(n);
    }

    /**
     * Or and And after the group reduce it before the logical operator is handled.
     */
    @Override
    public State visitOr(
        Or n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitOr(n);
    }

    @Override
    public State visitAnd(
        And n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitAnd(n);
    }

    /**
     * In (a) + 1 the group is reduced before Plus is replayed, so the addition applies to the
     * whole group.
     */
    @Override
    public State visitPlus(
        Plus n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitPlus(n);
    }

    @Override
    public State visitMinus(
        Minus n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitMinus(n);
    }

    @Override
    public State visitStar(
        Star n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitStar(n);
    }

    /**
     * Sl, like Star, reduces the group before the operator is passed on.
     */
    @Override
    public State visitSl(
        Sl n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitSl(n);
    }

    /**
     * Handles the token annotated with the name %; it is forwarded unchanged after the reduction.
     */
    @Override
    public State visitToken(
        @Named("%")
        Token n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitToken(n);
    }

    /**
     * In (a).b the group is reduced before Dot, so what follows the dot applies to the whole
     * group.
     */
    @Override
    public State visitDot(
        Dot n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitDot(n);
    }

    /**
     * Returns the reduced symbols in source order, LPar, expression, RPar, which mirrors the
     * factory argument order.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        // The frames are listed from the bottom up, matching the argument order of the factory
        // call in the handlers.
        return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
    }
}
