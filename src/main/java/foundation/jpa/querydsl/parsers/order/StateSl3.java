/*
 * Models the parse state where an Sl symbol has been placed above a state whose node is an
 * Expression. Every visit method consumes one incoming symbol and answers with a fresh successor
 * state that keeps the symbol and points back here, so following prev links walks down the parse
 * stack. The same OrderRules factory travels to each successor, and stack() reports the two
 * symbols this state and its predecessor hold.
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
 * The type arguments require the predecessor to carry an Expression; stack() depends on that shape
 * when it reads the lower node.
 */
public class StateSl3
    extends StackState<Sl, StackState<Expression<?>,? extends State>>
{
    public StateSl3(OrderRules factory, Sl node,
                  StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // This state becomes the successor's prev, so StateUnaryExpressionOfAny71 can later reach
        // the Sl and the expression below.
        return new StateUnaryExpressionOfAny71(
getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(
getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(
            @Named("count") Token symbol) {
        // The count, sum, avg, min and max visits all take a Token and are separated only by
        // method name and @Named value, each with its own successor.
        return new StateToken$$$$$$4(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(
            @Named("sum") Token symbol) {
        return new StateToken$$$$$$$4(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(
            @Named("avg") Token symbol) {
        return new StateToken$$$$$$$$4(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(
            @Named("min") Token symbol) {
        return new StateToken$$$$$$$$$4(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(
            @Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$4(
getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Object, Double, Long, String, True and False symbols are stored untouched in
        // type-specific successors.
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    // Symbols on the parser stack for this state, from bottom to top.
    public List<Object> stack() {
        // Casting getPrev() restores the expression state type that the constructor required for
        // prev.
        StackState<Expression<?>, ? extends State> expressionState =
                (StackState<Expression<?>,? extends State>) getPrev();
        // Returns a two-entry list, the Expression first and this Sl second; Arrays.asList makes
        // it fixed-size, so add or remove throws.
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
