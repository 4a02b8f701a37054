/*
 * Represents a parse state reached with an Sl node resting on a state that carries an Expression.
 * Each visit call takes the next symbol and returns a new state holding it with this state as its
 * prev, so the prev chain is the parse stack and each call moves parsing one symbol forward. The
 * OrderRules factory is passed on unchanged to successors, and stack() lists the Expression and Sl
 * held at the top.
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
 * The bounds make the predecessor an Expression-carrying state, the shape that stack() reads
 * without further checks.
 */
public class StateSl30
    extends StackState<Sl, StackState<Expression<?>,? extends State>>
{
    public StateSl30(OrderRules factory, Sl node,
                  StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Handing over this as prev lets StateUnaryExpressionOfAny248 walk back to the Sl and its
        // Expression.
        return new StateUnaryExpressionOfAny248(
getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus247(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny206(
getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar296(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier215(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(
            @Named("count") Token symbol) {
        // All five Token visits take the same parameter type, so only the method name and the
        // @Named value set them apart; each returns its own successor.
        return new StateToken$$$$$$206(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(
            @Named("sum") Token symbol) {
        return new StateToken$$$$$$$206(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(
            @Named("avg") Token symbol) {
        return new StateToken$$$$$$$$206(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(
            @Named("min") Token symbol) {
        return new StateToken$$$$$$$$$206(
getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(
            @Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$206(
getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal values of each type are kept exactly as received inside a type-specific
        // successor.
        return new StateObject206(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble206(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong206(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString206(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue206(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse206(getFactory(), symbol, this);
    }

    // Symbols on the parser stack for this state, from bottom to top.
    public List<Object> stack() {
        // The cast brings getPrev() back to the expression state type the constructor accepted as
        // prev.
        StackState<Expression<?>, ? extends State> expressionState =
                (StackState<Expression<?>,? extends State>) getPrev();
        // Two entries result, the Expression at index 0 and this Sl at index 1; the Arrays.asList
        // list is fixed-size, so add or remove throws.
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
