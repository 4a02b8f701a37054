/*
 * Parser state for a unary expression sitting on top of an Sl and an expression. For each
 * lookahead it handles, it combines the three entries through the factory's is method and passes
 * the result down via visitMultiplicativeExpressionOfAny. It then replays the unconsumed lookahead
 * on whatever state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The middle entry is typed Sl, so this state can only be built over a chain whose entry under the
 * operand holds an Sl.
 */
public class StateUnaryExpressionOfAny227 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

    public StateUnaryExpressionOfAny227(QueryRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // The chain is read top-down: next holds the Sl, left holds the left operand, and prev is
        // the state beneath both, which receives the reduced expression.
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        // The reduction must finish before Then is replayed; replaying on this state instead of
        // the returned one would loop back into the same reduction.
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitAnd(symbol);
    }

    /**
     * With a Sl b followed by Plus, is(a, Sl, b) is built first and Plus is replayed on the state
     * below, so the addition takes the whole result as its left side.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitStar(symbol);
    }

    /**
     * Another Sl reduces first as well, so a Sl b Sl c groups as (a Sl b) Sl c.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitToken(symbol);
    }

    /**
     * Lists the left operand, the Sl and the unary operand bottom first; the state beneath is not
     * included, and the fixed-size list does not pop anything from the chain.
     */
    public List<Object> stack() {
        val next = getPrev();
        val left = (StackState<Expression<?>, ? extends State>) next.getPrev();
        return Arrays.asList(
            left.getNode(),
            next.getNode(),
            getNode()
        );
    }
}
