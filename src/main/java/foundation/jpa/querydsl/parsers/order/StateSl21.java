/*
 * Holds one parse state in which an Sl symbol sits on top of a state carrying an Expression. Each
 * visit method takes the next symbol and returns a new state that stores it and links back to this
 * one, so the prev links form the parse stack and parsing advances one symbol per call. The
 * OrderRules factory is handed unchanged to every successor, and stack() reads back the two
 * symbols held here.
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
 * The generic bounds fix the stack shape: this node is an Sl and the state below must hold an
 * Expression, which stack() relies on.
 */
public class StateSl21
    extends StackState<Sl, StackState<Expression<?>,? extends State>>
{
    public StateSl21(OrderRules factory, Sl node,
                  StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Passing this as prev lets StateUnaryExpressionOfAny228 reach back to the Sl and the
        // expression beneath it.
        return new StateUnaryExpressionOfAny228(
getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus158(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny132(
getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar195(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier137(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(
            @Named("count") Token symbol) {
        // The five Token visits share one parameter type, so they differ only by method name and
        // @Named value, each leading to its own successor class.
        return new StateToken$$$$$$132(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(
            @Named("sum") Token symbol) {
        return new StateToken$$$$$$$132(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(
            @Named("avg") Token symbol) {
        return new StateToken$$$$$$$$132(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(
            @Named("min") Token symbol) {
        return new StateToken$$$$$$$$$132(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(
            @Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$132(
getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal symbols are wrapped as given, with no conversion, in a successor specific to
        // their type.
        return new StateObject132(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble132(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong132(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString132(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue132(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse132(getFactory(), symbol, this);
    }

    // Symbols on the parser stack for this state, from bottom to top.
    public List<Object> stack() {
        // The cast narrows getPrev() to the expression state type that the constructor demanded
        // for prev.
        StackState<Expression<?>, ? extends State> expressionState =
                (StackState<Expression<?>,? extends State>) getPrev();
        // Always two entries: index 0 is the Expression, index 1 this Sl; Arrays.asList returns a
        // fixed-size list, so add or remove throws.
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
