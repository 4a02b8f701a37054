/*
 * Stands for one parse state whose node is an Sl stacked above a state holding an Expression. Each
 * visit method accepts the next symbol and builds a successor state that stores it and keeps this
 * state as prev, so the chain of prev links is the parse stack and one call handles one symbol.
 * The OrderRules factory flows unchanged into every successor, and stack() reads back the
 * Expression and Sl at the top.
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
 * The generic arguments require the previous state to hold an Expression, the shape stack()
 * assumes when reading it.
 */
public class StateSl4
    extends StackState<Sl, StackState<Expression<?>,? extends State>>
{
    public StateSl4(OrderRules factory, Sl node,
                  StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Because this becomes prev, StateUnaryExpressionOfAny93 can reach the Sl and the
        // expression beneath it.
        return new StateUnaryExpressionOfAny93(
getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(
getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar26(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier12(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(
            @Named("count") Token symbol) {
        // The count, sum, avg, min and max visits share the Token parameter type, so only the
        // method name and @Named value separate them, each with a distinct successor.
        return new StateToken$$$$$$12(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(
            @Named("sum") Token symbol) {
        return new StateToken$$$$$$$12(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(
            @Named("avg") Token symbol) {
        return new StateToken$$$$$$$$12(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(
            @Named("min") Token symbol) {
        return new StateToken$$$$$$$$$12(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(
            @Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$12(
getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // The literal visits store the incoming value unchanged in a successor class chosen by its
        // type.
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue12(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse12(getFactory(), symbol, this);
    }

    // Symbols on the parser stack for this state, from bottom to top.
    public List<Object> stack() {
        // The cast narrows getPrev() to the expression state type that the constructor insisted on
        // for prev.
        StackState<Expression<?>, ? extends State> expressionState =
                (StackState<Expression<?>,? extends State>) getPrev();
        // Yields two entries, index 0 the Expression and index 1 this Sl; Arrays.asList returns a
        // fixed-size list, so add or remove throws.
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
