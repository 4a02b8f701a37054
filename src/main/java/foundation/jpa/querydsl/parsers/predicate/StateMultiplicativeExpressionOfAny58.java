/*
 * Parser state for a stack holding a left expression, a Minus symbol and a multiplicative
 * expression, pushed in that order as linked StackState objects. On a comparison symbol, In,
 * Tilda, Not, Is, RPar, Or, And, Plus or Minus as lookahead, it pops all three entries. It folds
 * them through the factory's is method into one node and gives that node to the state below the
 * left operand as an additive expression. It then replays the same symbol on whatever state comes
 * back. On Star, Sl or the % token it shifts a new state on top of itself instead, so the right
 * operand keeps growing before the fold happens.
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
 * The generic type fixes the stack shape. This node is the right operand, the previous StackState
 * holds the Minus, and the one below that holds the left operand. Every typed getPrev chain in the
 * methods below relies on this shape.
 */
public class StateMultiplicativeExpressionOfAny58
        extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
    /**
     * The constructor only stores the pieces through StackState. prev must be the Minus state so
     * that the nested getPrev calls reach the left operand.
     */
    public StateMultiplicativeExpressionOfAny58(QueryRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce-and-replay on Equal: left operand, Minus and this node become one node, the state
     * beneath the left operand takes it, and Equal is then offered to the result. The comparison
     * therefore sees the finished combined node as its left side.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {

        // The previous state always holds the Minus, and the one below it the left operand.
        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        // s3 is the left operand's state, and its node is the first argument passed to is.
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        // s2 is the state that was current before the left operand was pushed. Resuming from it
        // drops all three entries at once.
        State s2 = s3.getPrev();
        // visitAdditiveExpressionOfAny may return a state other than s2. Equal is replayed on that
        // returned state, not on s2 itself.
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitEqual(symbol);
    }

    /**
     * Same reduction as visitEqual, with ExclEqual replayed afterwards.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitNot(symbol);
    }

    /**
     * For a - b in ..., the In lookahead first folds a, Minus and b into one node, so In applies
     * to that combined node rather than to b alone.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitIn(symbol);
    }

    /**
     * Tilda follows the same pattern: fold the three entries, then replay Tilda on the returned
     * state.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * RPar also reduces. For (a - b), the closing parenthesis arrives here, a, Minus and b are
     * folded, and RPar is replayed on the state below.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Plus reduces before anything is shifted, which makes the chain group to the left. For a - b
     * + c, a, Minus and b are folded first, and only then is Plus passed on, so c later combines
     * with that node.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitPlus(symbol);
    }

    /**
     * Minus behaves like Plus: a - b - c folds a - b first, then handles the second Minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitMinus(symbol);
    }

    /**
     * Star shifts instead of reducing. For a - b * c, this state holding b becomes the prev of
     * StateStar3, so b * c is completed before the Minus fold runs.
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
     * Handled like Star and Sl: it shifts onto StateToken3 with this state as prev, leaving the
     * Minus fold pending.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken3(getFactory(), symbol, this);
    }

    /**
     * Returns the pending nodes bottom to top: left operand, the Minus symbol, then this node. It
     * only reads the stack and pops nothing.
     */
    public List<Object> stack() {
        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        return Arrays.asList(s3.getNode(), symbolStackState.getNode(), getNode());
    }
}
