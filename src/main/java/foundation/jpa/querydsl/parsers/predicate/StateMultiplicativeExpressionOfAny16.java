/*
 * Parser state for the right operand of a binary '+', with the Plus token and the left additive
 * expression directly beneath on the prev chain, used where comparison tokens or end of input may
 * follow. Each overridden token other than Star, Sl and "%" triggers the same reduction. Three
 * links are unwound, the factory's is method combines left, '+' and right, and the result goes to
 * the older state's visitAdditiveExpressionOfAny. The token is then replayed on the state
 * returned. Star, Sl and "%" push StateStar1, StateSl1 or StateToken1 on top instead. No ')' or
 * Comma handler is overridden here, so those tokens fall to inherited behaviour.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
 * The held node is the right operand; by its type, getPrev gives the Plus state and a second
 * getPrev gives the left operand.
 */
public class StateMultiplicativeExpressionOfAny16
    extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>>
{
    public StateMultiplicativeExpressionOfAny16 (QueryRules factory, Expression<?> ri, StackState<Plus, StackState<Expression<?>, ? extends State>> prev)
    {
        super (factory, ri, prev);
    }
    /**
     * Reducing on '=' hands the comparison the whole sum as its left side: for "a + b = c" the
     * factory builds is(a, '+', b) first, and '=' is then read by the state reached through the
     * goto.
     */
    @Override
    public State visitEqual(Equal equal) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        // prev0 is the state that was current before the left operand was pushed; its goto, not
        // this state, decides where the sum is held.
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitEqual (equal);
    }
    /**
     * Same reduction as for '=': the sum is completed before the inequality token is replayed, so
     * a + b stays one operand.
     */
    @Override
    public State visitExclEqual(ExclEqual exclEqual) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitExclEqual (exclEqual);
    }
    /**
     * The Is token ends the sum as well; the finished expression is what the state below sees
     * before Is is read again.
     */
    @Override
    public State visitIs(Is is) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitIs (is);
    }
    /**
     * Not also closes the right operand, so the pending '+' is reduced before that token is
     * handled.
     */
    @Override
    public State visitNot(Not not) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitNot (not);
    }
    /**
     * With In next, "a + b in ..." builds the sum first, so the whole sum, not just b, is the
     * value before In.
     */
    @Override
    public State visitIn(In in) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitIn (in);
    }
    /**
     * Tilda ends the operand in the same way; the sum is reduced and the Tilda token is replayed
     * on the resulting state.
     */
    @Override
    public State visitTilda(Tilda tilda) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitTilda (tilda);
    }
    /**
     * All four ordering comparisons reduce here, so for "a + b > c" the sum is built before '>' is
     * processed.
     */
    @Override
    public State visitGt(Gt gt) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitGt (gt);
    }
    /**
     * Same pattern as Gt: the addition is finished first, then Lt is passed on to the returned
     * state.
     */
    @Override
    public State visitLt(Lt lt) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitLt (lt);
    }
    /**
     * The two-character comparisons follow the same rule, taking the complete sum as their left
     * operand.
     */
    @Override
    public State visitGtEqual(GtEqual gtEqual) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitGtEqual (gtEqual);
    }
    /**
     * Completes the sum before LtEqual is handled, keeping "a + b <= c" grouped as (a + b) <= c.
     */
    @Override
    public State visitLtEqual(LtEqual ltEqual) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitLtEqual (ltEqual);
    }
    /**
     * At end of input the pending addition must be reduced, or it would stay on the chain as three
     * separate nodes. The End token is then replayed so the states below can finish their own
     * reductions in turn.
     */
    @Override
    public State visitEnd(End end) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitEnd (end);
    }
    /**
     * Or and And also finish the sum, so "a + b = c or d" has is(a, '+', b) built before the
     * logical operator is read.
     */
    @Override
    public State visitOr(Or or) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitOr (or);
    }
    @Override
    public State visitAnd(And and) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitAnd (and);
    }
    /**
     * A following '+' reduces first, which groups to the left: "a + b + c" becomes is(is(a, '+',
     * b), '+', c).
     */
    @Override
    public State visitPlus(Plus plus) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitPlus (plus);
    }
    /**
     * With '-' next, "a + b - c" adds a and b first and subtracts c from that result.
     */
    @Override
    public State visitMinus(Minus minus) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitMinus (minus);
    }
    @Override
    public State visitStar(Star s)
    {
        // Star keeps the '+' pending beneath the new state, so in "a + b * c" the product is built
        // before the addition.
        return new StateStar1 (getFactory (), s, this);
    }
    @Override
    public State visitSl(Sl s)
    {
        return new StateSl1 (getFactory (), s, this);
    }
    @Override
    public State visitToken(@Named ("%") Token ph)
    {
        return new StateToken1 (getFactory (), ph, this);
    }
    /**
     * Returns left operand, Plus token and right operand in input order, the same order the
     * reductions pass to the factory.
     */
    public List<Object> stack ()
    {
        StackState<Plus, StackState<Expression<?>, ? extends State>> item1 = getPrev ();
        StackState<Expression<?>, ? extends State> item2 = item1.getPrev ();
        return Arrays.<Object>asList (item2.getNode (), item1.getNode (), getNode ());
    }
}
