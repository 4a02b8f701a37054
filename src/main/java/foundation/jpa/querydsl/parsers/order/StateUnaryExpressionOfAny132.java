/*
 * Holds a parsed unary expression in a parser context where fewer symbols may follow than in the
 * neighbouring states. Only Then, Or, And, Plus, Minus, Star, Sl and the "%" token are overridden.
 * Each of them reduces the node to a multiplicative expression through the previous state's goto
 * method. The same symbol is then replayed on the state that comes back.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

import java.util.Arrays;
import java.util.List;

/**
 * Comparison, Is, Not, In, Tilda, Else and When get no override here, so they reach the inherited
 * handler rather than triggering a reduction.
 */
public class StateUnaryExpressionOfAny132 extends StackState<Expression<?>, State> {
    public StateUnaryExpressionOfAny132(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Then closes the operand before it: the expression is first lifted to a multiplicative
     * expression, and the Then is then handed to the resulting state.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny((Expression)getNode())
            .visitToken$$$$$(symbol);
    }

    /**
     * Contributes exactly one entry, the unary expression node, to the stack view.
     */
    public List<Object> stack() { 
        return Arrays.asList( getNode() );
    }    
}
