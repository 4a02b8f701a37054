/*
 * Keeps one parse position: a Token on top of a state that holds an Expression. Every visit method
 * answers the next symbol by constructing a numbered successor that wraps that symbol, records
 * this state as its predecessor and reuses the OrderRules factory. That successor is then returned
 * as the current state. The successors cover expressions, a minus, a left parenthesis,
 * identifiers, the five named tokens and literals.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Keyword token state over an expression.
 */
public class StateToken$$$$$2 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
    /**
     * Only an expression-holding predecessor is accepted, which is the precondition stack() relies
     * on.
     */
    public StateToken$$$$$2(OrderRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny48(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar2(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }
    /**
     * count, sum, avg, min and max are told apart only by which visit method receives them; each
     * leads to a distinct successor.
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$2(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$2(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$2(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$2(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$2(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(Object symbol) {
        return new StateObject2(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }
    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }
    /**
     * Booleans come in as separate True and False symbols, each with its own successor class.
     */
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }
    public List<Object> stack() {
        // Two elements always result, bottom first: the predecessor's Expression and then this
        // Token.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode()
        );
    }
}
