/*
 * Parser state holding one unary expression on top of the state chain. It reduces that expression
 * as soon as one of its accepted lookahead tokens arrives: When, Or, And, Plus, Minus, Star, Sl or
 * the token named "%". Each visit method passes this state's node to the previous state as a
 * multiplicative expression, then offers the same token to whatever state that call returns, so no
 * token is consumed here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateUnaryExpressionOfAny37 extends StackState<Expression<?>, State> {

    /**
     * The node is the unary expression just recognised and prev is the state it sits on;
     * StackState keeps both and hands them back through getNode and getPrev.
     */
    public StateUnaryExpressionOfAny37(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When o) throws UnexpectedInputException {
        State prev = getPrev();

        // Example: with x held here and When next, x first goes to prev as a multiplicative
        // expression, and only the state returned by that step sees When, so the two calls must
        // stay in this order.
        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitWhen(o);
    }

    @Override
    public State visitOr(Or o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitOr(o);
    }

    @Override
    public State visitAnd(And o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitAnd(o);
    }

    @Override
    public State visitPlus(Plus o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitPlus(o);
    }

    @Override
    public State visitMinus(Minus o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitMinus(o);
    }

    @Override
    public State visitStar(Star o) throws UnexpectedInputException {
        State prev = getPrev();

        // Star is forwarded only after the fold too, so the unary operand is complete before
        // anything further is built on it.
        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitStar(o);
    }

    @Override
    public State visitSl(Sl o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitSl(o);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitToken$$$$$(o);
    }

    /**
     * Exposes the symbols this state holds, which is only its own node.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
