/*
 * Parser state for a Minus read where its predecessor can be any State, keeping that Minus node as
 * its only stack symbol. Every visit method answers one incoming symbol kind by creating a
 * successor state. Each successor gets the same QueryRules factory and this state as its
 * predecessor, so the chain of states doubles as the parse stack. Repeated Minus symbols loop back
 * into StateMinus2. Identifiers, parentheses, literals and the count/sum/avg/min/max tokens each
 * move to their own state with the suffix 2.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * No multiplicative-expression transition is defined here, only unary and atomic expressions plus
 * the symbols that can start one.
 */
public class StateMinus2 extends StackState<Minus, State> {
    public StateMinus2(QueryRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        // A unary expression following this Minus goes to StateUnaryExpressionOfAny6, the one
        // successor here whose suffix is not 2.
        return new StateUnaryExpressionOfAny6(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // Each extra Minus stacks another StateMinus2 on top of this one, so "- - - x" leaves
        // three of them chained before the operand is read.
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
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

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The @Named value separates this Token from the other four Token visits; sum, avg, min
        // and max lead to their own states ending in 2.
        return new StateToken$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Object, Double, Long, String, True and False literals are dispatched by Java type to
        // separate successor states.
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

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }

    /**
     * Yields a single-element list holding the Minus node.
     */
    public List<Object> stack() {
        // The list is fixed-size and has one element, the Minus at index 0.
        return Arrays.asList(getNode());
    }
}
