/*
 * Models the parser position after an expression and then a minus sign: the Minus is stored as
 * this state's node, and the predecessor must carry an Expression. Each visit method consumes one
 * kind of next symbol and returns a new state, built with the shared OrderRules factory and this
 * state as predecessor. A multiplicative expression is accepted here as well. stack() gives both
 * the preceding expression and the Minus.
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
 * Requiring an Expression-bearing predecessor is what lets stack() read the node before the minus.
 */
public class StateMinus216 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
    public StateMinus216(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Only this two-node form offers a multiplicative-expression visitor; StateMinus154 has none.
     */
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny176(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny128(getFactory(), symbol, this);
    }

    /**
     * A further minus leads to StateMinus154. Its predecessor is plain State, so that state's
     * stack() reports only its own Minus.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus154(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar191(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier133(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$128(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$128(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$128(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$128(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$128(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject128(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble128(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong128(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString128(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue128(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse128(getFactory(), symbol, this);
    }

    /**
     * The cast mirrors the constructor's parameter type, so it cannot fail for instances created
     * through that constructor.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();

        // Returns two items in order. With expression e in the previous state, the list is [e,
        // this Minus].
        return Arrays.asList(previous.getNode(), getNode());
    }
}
