/*
 * Parser state for a complete unary expression whose allowed followers are a closing parenthesis,
 * or, and, the arithmetic operators and the token named "%". Comparison operators, comma and the
 * end marker are not overridden. Each overridden symbol reduces the expression to a multiplicative
 * expression through the predecessor's goto. The symbol is then passed unchanged to the returned
 * state, which may shift it or reduce again.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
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
public class StateUnaryExpression25
    extends StackState<Expression, State> {

    /**
     * Stores the operand, the factory and the predecessor, which form one link in the chain of
     * stack entries.
     */
    public StateUnaryExpression25(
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
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Or is handled like every other follower here. The operand is completed before the state
        // chosen by the predecessor's goto sees the or, so the logical grouping is decided by the
        // states below.
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitAnd(symbol);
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

    public List<Object> stack() {
        // One element, matching the single entry this state's reduction takes off the stack.
        return Arrays.asList(getNode());
    }
}
