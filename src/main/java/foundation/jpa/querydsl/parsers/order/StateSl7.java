/*
 * Captures the parse state in which an Sl symbol lies on top of a state holding an Expression.
 * Every visit method takes one incoming symbol and returns a successor state that keeps the symbol
 * and refers back to this one, so the prev chain forms the parse stack and parsing moves forward
 * one symbol per call. The OrderRules factory is given unchanged to each successor, and stack()
 * exposes the top two symbols.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Through the bounds, the state below must carry an Expression; stack() reads its node on that
 * basis.
 */
public class StateSl7
    extends StackState<Sl, StackState<Expression<?>,? extends State>>
{
    public StateSl7(OrderRules factory, Sl node,
                  StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Setting this as prev gives StateUnaryExpressionOfAny120 a path back to the Sl and the
        // expression below it.
        return new StateUnaryExpressionOfAny120(
getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(
getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(
            @Named("count") Token symbol) {
        // These five Token visits share a parameter type, so the method name and the @Named value
        // are what distinguish them; each yields its own successor class.
        return new StateToken$$$$$$27(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(
            @Named("sum") Token symbol) {
        return new StateToken$$$$$$$27(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(
            @Named("avg") Token symbol) {
        return new StateToken$$$$$$$$27(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(
            @Named("min") Token symbol) {
        return new StateToken$$$$$$$$$27(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(
            @Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$27(
getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Each literal visit places the value, unconverted, in a successor class that matches its
        // type.
        return new StateObject27(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }

    // Symbols on the parser stack for this state, from bottom to top.
    public List<Object> stack() {
        // The cast turns getPrev() back into the expression state type that the constructor
        // required for prev.
        StackState<Expression<?>, ? extends State> expressionState =
                (StackState<Expression<?>,? extends State>) getPrev();
        // Always two entries, the Expression first and this Sl second; Arrays.asList makes the
        // list fixed-size, so add or remove throws.
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
