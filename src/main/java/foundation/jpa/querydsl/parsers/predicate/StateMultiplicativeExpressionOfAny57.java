/*
 * Parser state reached after the right operand of an addition, with the left expression, the Plus
 * symbol and the right expression as its top three stack entries. Comparison, logical and additive
 * lookaheads, and also RPar, reduce them. QueryRules.is folds the three entries into one
 * expression, which is passed to the state below the left operand, and the lookahead is then
 * replayed on the state that returns. Star, Sl and the "%" token shift a new state on top instead,
 * leaving the addition open so the multiplicative part is handled first.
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
 * The generic type fixes the stack shape. This node is the right operand, its prev holds the Plus,
 * and that entry's prev holds the left operand.
 */
public class StateMultiplicativeExpressionOfAny57 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

    /**
     * Pushes the right operand. prev must be the Plus entry with the left operand beneath it,
     * because every reduce handler reads both through getPrev.
     */
    public StateMultiplicativeExpressionOfAny57(QueryRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces on Equal. For a + b = c, a, Plus and b become one expression first, and Equal is
     * then replayed on the state returned by the reduction.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
// operator is the Plus entry and left is the expression beneath it. rest is the state below the
// left operand, where the folded result belongs.
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
// The symbol goes to the state returned by visitAdditiveExpressionOfAny, not to rest. Otherwise
// the folded sum would be lost from the stack. Exceptions from either call propagate.
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitEqual(symbol);
    }


    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitExclEqual(symbol);
    }


    /**
     * Is, Not, In and Tilda each fold the sum first, so the following operator applies to the
     * whole of a + b.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitIs(symbol);
    }


    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitNot(symbol);
    }


    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitIn(symbol);
    }


    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitTilda(symbol);
    }


    /**
     * Gt, Lt, GtEqual and LtEqual take the same reduce-then-replay path.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitGt(symbol);
    }


    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitLt(symbol);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitGtEqual(symbol);
    }


    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitLtEqual(symbol);
    }


    /**
     * RPar reduces too, so in (a + b) the sum is complete before the returned state receives RPar.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitRPar(symbol);
    }


    /**
     * Or and And end the sum before the logical operator is replayed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitAnd(symbol);
    }


    /**
     * A further Plus makes addition left-associative. For a + b + c, a + b is folded here before
     * the new Plus is replayed, giving (a + b) + c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitPlus(symbol);
    }


    /**
     * Minus likewise folds the pending sum first, so a + b - c becomes (a + b) - c.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitMinus(symbol);
    }


    /**
     * Star shifts rather than reduces. For a + b * c, StateStar3 is pushed with this state as
     * prev, so the Plus stays unfolded while b * c is handled.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar3(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl3(getFactory(), symbol, this);
    }

    /**
     * The token named "%" shifts onto StateToken3 with this state as prev, like Star and Sl.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken3(getFactory(), symbol, this);
    }

    /**
     * Returns left operand, Plus symbol and right operand bottom-up. This matches the argument
     * order of QueryRules.is.
     */
    public List<Object> stack() {
StackState<Plus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
return Arrays.asList(left.getNode(),operator.getNode(),getNode());
    }

}
