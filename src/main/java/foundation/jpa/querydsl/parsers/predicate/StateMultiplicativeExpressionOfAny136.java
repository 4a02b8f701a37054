/*
 * Parser state reached once a multiplicative expression has been read as the right operand of a
 * binary '-', with the Minus token and the left additive expression directly beneath it on the
 * prev chain. On ')', Or, And, Plus or Minus it reduces. It walks the chain down to the state that
 * was active before the left operand, has the factory's is method combine left, operator and
 * right, and passes that result to the older state's visitAdditiveExpressionOfAny. It then replays
 * the same token on the state that comes back. Star, Sl and the token named "%" instead push a new
 * state on top.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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

/**
 * The node held here is the right operand, and the nested generic type fixes the chain shape below
 * it: first the Minus state, then the left-operand state. That shape lets each getPrev walk below
 * go without casts.
 */
public class StateMultiplicativeExpressionOfAny136
    extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>>
{
    public StateMultiplicativeExpressionOfAny136 (QueryRules factory, Expression<?> ri, StackState<Minus, StackState<Expression<?>, ? extends State>> prev)
    {
        super (factory, ri, prev);
    }
    /**
     * Reducing on ')' finishes the subtraction before the parenthesis is matched. For "(a - b)"
     * the chain holds a, '-', b; the factory builds one expression from them, and ')' is then read
     * by the state reached through the goto.
     */
    @Override
    public State visitRPar(RPar rpar) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '-' multiplicativeExpressionOfAny */
        StackState<Minus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        // prev0 is the state that was current before the left operand was pushed, so it, not this
        // state, picks where the reduced expression goes next.
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitRPar (rpar);
    }
    @Override
    public State visitOr(Or or) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '-' multiplicativeExpressionOfAny */
        StackState<Minus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitOr (or);
    }
    @Override
    public State visitAnd(And and) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '-' multiplicativeExpressionOfAny */
        StackState<Minus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitAnd (and);
    }
    @Override
    public State visitPlus(Plus plus) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '-' multiplicativeExpressionOfAny */
        StackState<Minus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitPlus (plus);
    }
    /**
     * Reducing on a second '-' rather than shifting makes subtraction group to the left: "a - b -
     * c" first becomes is(a, '-', b), and that result is the left operand when the next '-' is
     * read.
     */
    @Override
    public State visitMinus(Minus minus) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '-' multiplicativeExpressionOfAny */
        StackState<Minus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitMinus (minus);
    }
    @Override
    public State visitStar(Star s)
    {
        // This state stays beneath the new one, so the pending subtraction waits until the product
        // on its right side has been reduced back to a single expression.
        return new StateStar12 (getFactory (), s, this);
    }
    @Override
    public State visitSl(Sl s)
    {
        return new StateSl12 (getFactory (), s, this);
    }
    @Override
    public State visitToken(@Named ("%") Token ph)
    {
        return new StateToken12 (getFactory (), ph, this);
    }
    /**
     * Returns the three stacked nodes in input order, left operand first, which is the same order
     * the reductions pass to the factory.
     */
    public List<Object> stack ()
    {
        StackState<Minus, StackState<Expression<?>, ? extends State>> item1 = getPrev ();
        StackState<Expression<?>, ? extends State> item2 = item1.getPrev ();
        return Arrays.<Object>asList (item2.getNode (), item1.getNode (), getNode ());
    }
}
