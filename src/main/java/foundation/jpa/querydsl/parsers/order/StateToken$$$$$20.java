/*
 * Describes a parser position where a Token rests on a state carrying an Expression. When the next
 * symbol is visited, a successor state specific to that symbol is created with this state linked
 * beneath it and the same OrderRules factory. That successor is returned, and nothing in this
 * state changes. stack() reports the expression and token this position covers.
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
 * Keyword token state over an expression. The successors are the grammar-position-specific states
 * numbered around 128.
 */
public class StateToken$$$$$20 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
    /**
     * Successor states receive this object as their predecessor, so the chain from any later state
     * leads back through this token to the expression.
     */
    public StateToken$$$$$20(OrderRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny217(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus154(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar191(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier133(getFactory(), symbol, this);
    }
    /**
     * Each named token gets a distinct successor class even though all five arrive as plain Token
     * values.
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$128(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$128(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$128(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$128(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$128(getFactory(), symbol, this);
    }
    /**
     * visitObject takes any Object, so the caller decides when a value counts as a general object
     * rather than a Double, Long or String, each of which has its own method.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject128(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble128(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(Long symbol) {
        return new StateLong128(getFactory(), symbol, this);
    }
    @Override
    public State visitString(String symbol) {
        return new StateString128(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue128(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse128(getFactory(), symbol, this);
    }
    public List<Object> stack() {
        // The cast holds because the constructor only takes an expression-holding predecessor.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        // Result order is bottom of the stack first, for example [expression, token];
        // Arrays.asList makes the returned list fixed in size.
        return Arrays.asList(previous.getNode(), getNode()
        );
    }
}
