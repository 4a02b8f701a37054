/*
 * Implements a parser state holding a single expression directly on top of an arbitrary state. For
 * each lookahead symbol it handles, it passes that expression unchanged to the state below through
 * visitMultiplicativeExpressionOfAny and re-dispatches the symbol to the returned state, so the
 * operand is relabelled without any factory call.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Only one stack entry is involved, so prev is a plain State and no further walk down the chain is
 * needed.
 */
public class StateUnaryExpressionOfAny12 extends StackState<Expression<?>, State> {
    public StateUnaryExpressionOfAny12(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State state = getPrev();
    // No factory call is made: the node itself becomes the multiplicative expression, so a lone
    // operand such as a passes through as-is before End is handed on.
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        State state = getPrev();
    // The as token arrives as a generic Token distinguished by the Named annotation; together with
    // End it is handled here, though StateUnaryExpressionOfAny119 has no override for either.
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State state = getPrev();
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State state = getPrev();
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State state = getPrev();
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State state = getPrev();
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State state = getPrev();
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State state = getPrev();
    // Star is handled by reducing first: the single operand becomes a multiplicative expression,
    // and the returned state then takes the Star, so in a * b the operand a becomes the left side.
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State state = getPrev();
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        State state = getPrev();
    return state.visitMultiplicativeExpressionOfAny(getNode()).visitToken$(symbol);
    }

    /**
     * Returns just the single node.
     */
    public List<Object> stack() {
    // Arrays.asList gives a fixed-size one-element list here.
    return Arrays.asList(getNode());
    }
}
