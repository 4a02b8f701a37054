/*
 * Parser state holding a single expression over any previous state. It passes that expression
 * unchanged to the previous state as a MultiplicativeExpression when the next symbol is end of
 * input, Or, And, Plus, Minus, Star, Sl or the % token. Unlike the Minus-prefixed states, it pops
 * one entry and calls no factory method. The lookahead is then replayed on the state returned.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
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
 * The previous state is a plain State, so this reduction puts no requirement on what sits below
 * the expression.
 */
public class StateUnaryExpression9 extends StackState<Expression, State> {
    public StateUnaryExpression9(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        // The expression object itself is handed on, so the MultiplicativeExpression is the same
        // Expression this state holds. For a stack [S, x] and End,
        // S.visitMultiplicativeExpression(x) picks the next state, and End is visited there rather
        // than here.
        return stack1.visitMultiplicativeExpression(getNode()).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        // Or, And and the arithmetic operators below follow the same one-step pass and replay of
        // the lookahead.
        return stack1.visitMultiplicativeExpression(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        return stack1.visitMultiplicativeExpression(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        return stack1.visitMultiplicativeExpression(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        return stack1.visitMultiplicativeExpression(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        return stack1.visitMultiplicativeExpression(getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        return stack1.visitMultiplicativeExpression(getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        // The % token goes through the same pass, and the token object is forwarded unchanged.
        return stack1.visitMultiplicativeExpression(getNode()).visitToken(symbol);
    }

    /**
     * Holds a single node, this state's own expression.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
