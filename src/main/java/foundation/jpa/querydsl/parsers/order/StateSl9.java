/*
 * Describes the parse state where an Sl symbol is stacked on a state carrying an Expression. Each
 * visit method takes the next symbol and returns a new successor that stores it and points back
 * here, so the prev links make up the parse stack and each call advances parsing by one symbol.
 * Every successor receives the same OrderRules factory unchanged, and stack() gives back the two
 * symbols at the top.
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
 * The type bounds make the predecessor an Expression-carrying state, which stack() assumes when it
 * reads that node.
 */
public class StateSl9
    extends StackState<Sl, StackState<Expression<?>,? extends State>>
{
    public StateSl9(OrderRules factory, Sl node,
                  StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Passing this as prev lets StateUnaryExpressionOfAny154 step back to the Sl and its
        // expression.
        return new StateUnaryExpressionOfAny154(
getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus40(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny37(
getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar59(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier38(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(
            @Named("count") Token symbol) {
        // The five Token visits take the same parameter type, so method name and @Named value
        // alone tell them apart; each returns a successor of its own.
        return new StateToken$$$$$$37(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(
            @Named("sum") Token symbol) {
        return new StateToken$$$$$$$37(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(
            @Named("avg") Token symbol) {
        return new StateToken$$$$$$$$37(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(
            @Named("min") Token symbol) {
        return new StateToken$$$$$$$$$37(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(
            @Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$37(
getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // The literal visits store each value unchanged in a successor that matches its type.
        return new StateObject37(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble37(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong37(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString37(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue37(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse37(getFactory(), symbol, this);
    }

    // Symbols on the parser stack for this state, from bottom to top.
    public List<Object> stack() {
        // The cast restores getPrev() to the expression state type that the constructor required
        // for prev.
        StackState<Expression<?>, ? extends State> expressionState =
                (StackState<Expression<?>,? extends State>) getPrev();
        // Gives two entries, index 0 the Expression and index 1 this Sl; Arrays.asList returns a
        // fixed-size list, so add or remove throws.
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
