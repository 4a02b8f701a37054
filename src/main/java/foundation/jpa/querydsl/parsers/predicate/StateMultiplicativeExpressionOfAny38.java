/*
 * Parser state reached after the right operand of a subtraction, so the top three stack entries
 * are the left expression, the Minus symbol and the right expression. A comparison, logical or
 * additive lookahead reduces them. QueryRules.is folds the three entries into one expression,
 * which is handed to the state beneath them, and the same lookahead is then replayed on the state
 * that returns. Star, Sl and the "%" token shift a new state on top instead, so the multiplicative
 * operator is handled before the subtraction is folded.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type fixes the stack shape. This state's node is the right operand, its prev holds
 * the Minus, and that entry's prev holds the left operand. Every reduce handler walks exactly
 * these three levels.
 */
public class StateMultiplicativeExpressionOfAny38 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

    /**
     * Pushes the right operand. prev must be the Minus entry whose own prev carries the left
     * operand, because the handlers read both through getPrev.
     */
    public StateMultiplicativeExpressionOfAny38(QueryRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces on Equal so the comparison sees the whole difference as one side. For a - b = c, the
     * Equal folds a, Minus and b into one expression before Equal is replayed on the resulting
     * state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
// operator is the Minus entry and left is the expression under it. rest is the state that was
// current before the left operand was pushed, so the reduction returns there.
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
// Order matters here. visitAdditiveExpressionOfAny on rest yields the state after the reduction,
// and only that state receives the symbol. Passing the symbol to rest directly would drop the
// folded expression. An UnexpectedInputException from either call propagates unchanged.
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitEqual(symbol);
    }


    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitExclEqual(symbol);
    }


    /**
     * Is, Not, In and Tilda reduce exactly like Equal, so the difference is complete before the
     * following operator applies to it.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitIs(symbol);
    }


    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitNot(symbol);
    }


    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitIn(symbol);
    }


    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitTilda(symbol);
    }


    /**
     * Gt, Lt, GtEqual and LtEqual follow the same reduce-then-replay path.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitGt(symbol);
    }


    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitLt(symbol);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitGtEqual(symbol);
    }


    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitLtEqual(symbol);
    }


    /**
     * When also ends the difference: the three entries are folded and When is replayed on the
     * resulting state.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitWhen(symbol);
    }


    /**
     * Or and And end the difference the same way, before the logical operator is replayed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitAnd(symbol);
    }


    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitPlus(symbol);
    }


    /**
     * A second Minus makes subtraction left-associative. For a - b - c, a - b is reduced here
     * before the new Minus is replayed, giving (a - b) - c rather than a - (b - c).
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
State rest = left.getPrev();
return rest.visitAdditiveExpressionOfAny(getFactory().is(left.getNode(),operator.getNode(),getNode())).visitMinus(symbol);
    }


    /**
     * Star shifts instead of reducing. For a - b * c, StateStar2 is pushed with this state as its
     * prev, so the Minus stays unfolded while the product is handled first.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar2(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl2(getFactory(), symbol, this);
    }

    /**
     * The token named "%" is shifted like Star and Sl, onto StateToken2 with this state as its
     * prev.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken2(getFactory(), symbol, this);
    }

    /**
     * Returns the three stacked values bottom-up: left operand, Minus symbol, right operand. This
     * is the same order in which they are passed to QueryRules.is.
     */
    public List<Object> stack() {
StackState<Minus, StackState<Expression<?>, ? extends State>> operator = getPrev();
StackState<Expression<?>, ? extends State> left = operator.getPrev();
return Arrays.asList(left.getNode(),operator.getNode(),getNode());
    }

}
