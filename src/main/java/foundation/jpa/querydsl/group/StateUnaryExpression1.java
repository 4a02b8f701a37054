/*
 * Parser state holding a unary expression. Every lookahead it handles triggers the same reduction,
 * from unary to multiplicative. Each method pops this state by asking the previous state for its
 * MultiplicativeExpression goto with this node, then hands the unread lookahead to the state that
 * comes back. A single input symbol can therefore pass through several reductions before it is
 * finally shifted. The handled lookaheads include End and Comma but not RPar.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateUnaryExpression1 extends StackState<Expression,State> {

    public StateUnaryExpression1(GroupFactory factory, Expression node, State prev) {
        super(factory,node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Only this one state is popped: the goto is taken from the state directly beneath it.
        State previous = getPrev();
        // End is not consumed here; the goto state receives it and may reduce again before the
        // input is accepted.
        return previous.visitMultiplicativeExpression(getNode()).visitEnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        // Plus is handled after the unary operand has been reduced to the multiplicative level,
        // and the state that comes back decides how it continues.
        return previous.visitMultiplicativeExpression(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitMultiplicativeExpression(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State previous = getPrev();
        // Star is forwarded the same way, so the state that receives the multiplicative node is
        // the one that decides whether to shift it.
        return previous.visitMultiplicativeExpression(getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitMultiplicativeExpression(getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State previous = getPrev();
        // The @Named("%") marker ties this visit to the percent token, which is forwarded like
        // Star and Sl.
        return previous.visitMultiplicativeExpression(getNode()).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State previous = getPrev();
        // Comma also ends the operand, so in a comma-separated list each item is reduced before
        // the separator is looked at.
        return previous.visitMultiplicativeExpression(getNode()).visitComma(symbol);
    }

    public List<Object> stack() {
        // One node only, matching the single state this reduction removes.
        return Arrays.asList(new Object[]{getNode()});
    }

}
