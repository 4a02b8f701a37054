/*
 * Parser state reached after a multiplicative expression has been read as the right operand of a
 * binary '+', with the Plus token and the left additive expression below it on the prev chain. The
 * tokens ')', Or, And, Comma, Plus and Minus end the right operand. For each of them the state
 * unwinds three links and has the factory's is method build one expression from left, '+' and
 * right. It hands that expression to the older state through visitAdditiveExpressionOfAny and
 * re-sends the token to whatever state results. Star, Sl and the "%" token shift instead, leading
 * to the states numbered 17.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * Typed so that getPrev yields the Plus state and that state's getPrev yields the left operand.
 * The reductions below depend on exactly this three-deep layout.
 */
public class StateMultiplicativeExpressionOfAny154
    extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>>
{
    public StateMultiplicativeExpressionOfAny154 (QueryRules factory, Expression<?> ri, StackState<Plus, StackState<Expression<?>, ? extends State>> prev)
    {
        super (factory, ri, prev);
    }
    /**
     * On ')' the sum is closed first: for "(a + b)" the factory receives a, '+', b, and the
     * resulting expression is the one the parenthesis then encloses.
     */
    @Override
    public State visitRPar(RPar rpar) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        // Skipping past the operator and left-operand links reaches the state from before the
        // whole sum began, the one whose goto accepts an additive expression.
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitRPar (rpar);
    }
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
     * A Comma also ends the right operand, so in "a + b, c" the first list element is the finished
     * sum is(a, '+', b), and the comma is read only after that reduction.
     */
    @Override
    public State visitComma(Comma comma) throws UnexpectedInputException
    {
        /* additiveExpressionOfAny -> additiveExpressionOfAny '+' multiplicativeExpressionOfAny */
        StackState<Plus, StackState<Expression<?>, ? extends State>> e1 = getPrev ();
        StackState<Expression<?>, ? extends State> e2 = e1.getPrev ();
        State prev0 = e2.getPrev ();

        return prev0.visitAdditiveExpressionOfAny (
            getFactory ().is (e2.getNode (), e1.getNode (), getNode ())
        ).visitComma (comma);
    }
    /**
     * Reducing before a following '+' groups sums to the left: "a + b + c" becomes is(is(a, '+',
     * b), '+', c), because the inner call runs first and its result becomes the left operand.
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
     * A following '-' is handled the same way, so "a + b - c" builds the sum first and then
     * subtracts c from it.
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
        // Shifting keeps the pending '+' beneath the new state. The states numbered 17 are also
        // the shift targets of StateMultiplicativeExpressionOfAny155, so '+' and '-' share one
        // path for the right-hand product.
        return new StateStar17 (getFactory (), s, this);
    }
    @Override
    public State visitSl(Sl s)
    {
        return new StateSl17 (getFactory (), s, this);
    }
    @Override
    public State visitToken(@Named ("%") Token ph)
    {
        return new StateToken17 (getFactory (), ph, this);
    }
    /**
     * Returns the left operand, the Plus token and the right operand, in that order, as the same
     * three values the reductions hand to the factory.
     */
    public List<Object> stack ()
    {
        StackState<Plus, StackState<Expression<?>, ? extends State>> item1 = getPrev ();
        StackState<Expression<?>, ? extends State> item2 = item1.getPrev ();
        return Arrays.<Object>asList (item2.getNode (), item1.getNode (), getNode ());
    }
}
