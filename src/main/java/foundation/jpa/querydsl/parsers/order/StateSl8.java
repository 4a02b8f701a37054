/*
 * Defines a parse state in which an Sl node sits directly above a state whose node is an
 * Expression. Each visit method receives the next symbol and produces a successor state storing
 * it, with this state as prev, so walking prev links descends the parse stack and each call
 * consumes one symbol. The OrderRules factory is passed through unchanged to all successors, and
 * stack() reports the Expression and Sl held here.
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
 * The bounds require an Expression-holding predecessor, the layout that stack() reads without
 * further checks.
 */
public class StateSl8
    extends StackState<Sl, StackState<Expression<?>,? extends State>>
{
    public StateSl8(OrderRules factory, Sl node,
                  StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // With this as its prev, StateUnaryExpressionOfAny142 can find its way back to the Sl and
        // the expression under it.
        return new StateUnaryExpressionOfAny142(
getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus36(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny33(
getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar55(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier34(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(
            @Named("count") Token symbol) {
        // The Token visits for count, sum, avg, min and max have the same parameter type and
        // differ only by method name and @Named value, each with its own successor.
        return new StateToken$$$$$$33(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(
            @Named("sum") Token symbol) {
        return new StateToken$$$$$$$33(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(
            @Named("avg") Token symbol) {
        return new StateToken$$$$$$$$33(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(
            @Named("min") Token symbol) {
        return new StateToken$$$$$$$$$33(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(
            @Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$33(
getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal symbols are wrapped exactly as received in a successor chosen by their type.
        return new StateObject33(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble33(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong33(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString33(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue33(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse33(getFactory(), symbol, this);
    }

    // Symbols on the parser stack for this state, from bottom to top.
    public List<Object> stack() {
        // Casting getPrev() recovers the expression state type that the constructor demanded for
        // prev.
        StackState<Expression<?>, ? extends State> expressionState =
                (StackState<Expression<?>,? extends State>) getPrev();
        // Returns two entries, the Expression at index 0 and this Sl at index 1; the list from
        // Arrays.asList is fixed-size, so add or remove throws.
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
