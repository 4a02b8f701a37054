/*
 * Parser state for a unary expression sitting on top of a Star and an expression. Each handled
 * lookahead reduces those three entries into one expression built by the factory's is method. The
 * result goes to the state beneath through visitMultiplicativeExpressionOfAny, and the lookahead
 * is then revisited on the returned state, so the reduction consumes no input.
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
 * Here the middle entry is typed Star rather than Token, so the constructor accepts only a chain
 * whose entry below the operand holds a Star.
 */
public class StateUnaryExpressionOfAny226 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    public StateUnaryExpressionOfAny226(QueryRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * A Then lookahead ends the right operand, so a * b is reduced to one expression before Then
     * is handled by the state that receives it.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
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
     * For a * b followed by Plus, is(a, *, b) is built and handed to the state below, and Plus is
     * then replayed there; the product is complete before the addition begins.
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

    /**
     * A second Star also triggers the reduction first, so a * b * c groups as (a * b) * c: the new
     * Star is shifted after the product, not after b.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitSl(symbol);
    }

    /**
     * The Token lookahead marked "%" is treated like Star and Sl here: the pending product is
     * reduced before that token is replayed.
     */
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
     * Returns the left operand, the Star and the unary operand, bottom first, without the state
     * beneath them; the cast only narrows the entry below the Star so that its node can be read.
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
