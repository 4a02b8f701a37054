/*
 * Completes a binary Star production whose three top stack cells are a left Expression, a Star
 * token and a right Expression. On any of the listed lookaheads it unwinds those cells through the
 * typed prev chain and combines them into one Expression with the factory's is method. It passes
 * that result to visitMultiplicativeExpressionOfAny on the state that lay beneath the left
 * operand. Finally it re-delivers the unconsumed lookahead to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic prev type encodes the expected stack shape. getPrev() yields the Star cell, and that
 * cell's getPrev() yields the left-operand cell, with no casts; a prev chain of another shape
 * cannot be passed to the constructor.
 */
public class StateUnaryExpressionOfAny21 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>>{

    /**
     * prev must be the Star cell whose own prev holds the left operand.
     */
    public StateUnaryExpressionOfAny21(SelectRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * The walk goes top to bottom: starState is one cell down and leftState two cells down.
     * previous is the state that was current before the left operand was pushed, and it receives
     * the reduced result.
     */
    public State visitEqual(foundation.rpg.common.symbols.Equal sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        // For "a * b = c", when "=" arrives, leftState holds a, starState holds the Star and this
        // state holds b. is(a, *, b) goes to the state below a, and "=" is then offered to the
        // state that call returns.
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitEqual(sym);
    }

    public State visitExclEqual(foundation.rpg.common.symbols.ExclEqual sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitExclEqual(sym);
    }

    public State visitIs(foundation.rpg.common.symbols.Is sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitIs(sym);
    }

    public State visitNot(foundation.rpg.common.symbols.Not sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitNot(sym);
    }

    public State visitIn(foundation.rpg.common.symbols.In sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitIn(sym);
    }

    public State visitTilda(foundation.rpg.common.symbols.Tilda sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitTilda(sym);
    }

    public State visitGt(foundation.rpg.common.symbols.Gt sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitGt(sym);
    }

    public State visitLt(foundation.rpg.common.symbols.Lt sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitLt(sym);
    }

    public State visitGtEqual(foundation.rpg.common.symbols.GtEqual sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitGtEqual(sym);
    }

    public State visitLtEqual(foundation.rpg.common.symbols.LtEqual sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitLtEqual(sym);
    }

    /**
     * At End the reduction still happens, so for input ending in "a * b" the state below a
     * receives the whole combined expression before End is offered to it.
     */
    public State visitEnd(foundation.rpg.parser.End sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitEnd(sym);
    }

    /**
     * The token annotated with the name "as" also closes the product; the combined expression is
     * reduced before that token is passed on.
     */
    public State visitToken(@Named("as") Token sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitToken(sym);
    }

    public State visitOr(foundation.rpg.common.symbols.Or sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitOr(sym);
    }

    public State visitAnd(foundation.rpg.common.symbols.And sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitAnd(sym);
    }

    /**
     * A Plus lookahead ends the product: in "a * b + c", is(a, *, b) is reduced before Plus
     * reaches the next state.
     */
    public State visitPlus(foundation.rpg.common.symbols.Plus sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitPlus(sym);
    }

    public State visitMinus(foundation.rpg.common.symbols.Minus sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitMinus(sym);
    }

    /**
     * For "a * b * c", the second Star arrives here with a and b on the stack. is(a, *, b) is
     * reduced first, so when the next state handles that Star, a single expression sits below it.
     */
    public State visitStar(foundation.rpg.common.symbols.Star sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitStar(sym);
    }

    public State visitSl(foundation.rpg.common.symbols.Sl sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitSl(sym);
    }

    /**
     * The Star passed to is always comes from starState, the operator already on the stack, never
     * from the lookahead, whichever operator the lookahead is.
     */
    public State visitToken$(@Named("%") Token sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitToken$(sym);
    }

    /**
     * Comma ends the product as well, so in "a * b, c" the product is reduced before the comma is
     * handled.
     */
    public State visitComma(foundation.rpg.common.symbols.Comma sym) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        State previous = leftState.getPrev();
        return previous.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitComma(sym);
    }

    /**
     * This state spans three stack cells, reported bottom to top: the left expression, the Star
     * token and the right expression.
     */
    public List<Object> stack() {
        // Only two cells are walked because stack() reports this production's three cells, not the
        // state beneath the left operand.
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = starState.getPrev();
        return Arrays.asList(leftState.getNode(), starState.getNode(), getNode());
    }}
