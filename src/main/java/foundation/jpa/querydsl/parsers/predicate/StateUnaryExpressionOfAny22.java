/*
 * Parser state reached once a unary expression has been pushed on top of a token and an
 * expression. For each lookahead it handles, it reduces those three stack entries into one
 * expression. Each visit method walks three links down the prev chain and hands the left operand,
 * the token and the right operand to the factory's is method. It passes the result to the state
 * below through visitMultiplicativeExpressionOfAny, then revisits the same lookahead on the state
 * that call returns, so the reduction consumes no input. stack exposes the three entries without
 * popping them.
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

import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters fix the stack shape this state needs: its own node is the right operand,
 * the entry below holds a Token, and the one below that holds the left Expression.
 */
public class StateUnaryExpressionOfAny22 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

    /**
     * The prev argument must already be the entry holding the token shifted after the left
     * operand; node is the unary expression just reduced.
     */
    public StateUnaryExpressionOfAny22(
        QueryRules factory,
        Expression<?> node,
        StackState<Token, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // next is the token entry, left is the left-operand entry, and prev is the state beneath
        // all three, which becomes current again once they are reduced.
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        // The reduced expression is sent to prev, and the state that call returns then receives
        // the same Equal symbol; sending Equal to prev directly would drop the three entries
        // without building their expression.
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitEqual(symbol);
    }

    /**
     * Same reduction as visitEqual; only the symbol replayed at the end differs, so a change to
     * how the three entries are combined has to be made in every visit method alike.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitLtEqual(symbol);
    }

    /**
     * At end of input the pending operation is reduced first, so End reaches the lower states only
     * after the left operand, token and unary operand have become one expression.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        val next = getPrev();
        val left = next.getPrev();
        val prev = left.getPrev();
        return prev.visitMultiplicativeExpressionOfAny(
            getFactory().is(left.getNode(), next.getNode(), getNode())
        ).visitEnd(symbol);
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
     * Reducing before the Star is shifted groups to the left: with a, a token and b on the stack
     * followed by Star, is(a, token, b) is built first and Star is replayed on the state that
     * received it, so the next operand combines with that result rather than with b.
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
     * This overload takes the Token lookahead marked with the name "%"; it reduces in the same way
     * and then replays that token on the returned state.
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
     * Returns the three entries that this state consumes on reduction, bottom first: the left
     * operand, the token and the unary operand. The state below them is left out of the
     * list.
     */
    public List<Object> stack() {
        // The cast narrows the entry below the token to an expression entry so that its node can
        // be read; nothing is removed from the chain.
        val next = getPrev();
        val left = (StackState<Expression<?>, ? extends State>) next.getPrev();
        // Arrays.asList gives a fixed-size list, so callers can read or replace its elements but
        // cannot add or remove any.
        return Arrays.asList(
            left.getNode(),
            next.getNode(),
            getNode()
        );
    }
}
