/*
 * Parser state for a complete unary expression where only arithmetic operators, the token named
 * "%", a closing parenthesis or a comma may follow. No comparison, logical or end symbol is
 * overridden here. Each overridden symbol makes the predecessor take its goto on a multiplicative
 * expression built from the held expression. The same symbol is then re-sent to the state that
 * goto returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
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
 * Reduces the unary expression to a multiplicative expression on every accepted symbol.
 */
public class StateUnaryExpression21
    extends StackState<Expression, State> {

    /**
     * One stack entry that holds the operand, the factory and the state it was pushed onto.
     */
    public StateUnaryExpression21(
        QueryFactory factory,
        Expression node,
        State prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // A comma ends the operand just as a closing parenthesis does. The expression is reduced
        // first, and the comma is then offered to the states below, which decide how the next item
        // is read.
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitComma(symbol);
    }

    public List<Object> stack() {
        // Returns the held expression as the only element of a fixed-size list.
        return Arrays.asList(getNode());
    }
}
