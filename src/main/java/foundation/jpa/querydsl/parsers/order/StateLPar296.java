/*
 * Parser state for an opening parenthesis whose predecessor may be any State, so nothing about the
 * stack beneath it is assumed. Each visit method pushes a new state holding the incoming symbol,
 * with this instance beneath it. Unlike StateLPar276, StateLPar278 and StateLPar28, it has no
 * override for ")" and none for comma-separated lists, so only a single expression or its parts
 * are taken here. Symbols without an override are left to StackState.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor type is plain State, so stack() cannot look below this state.
 */
public class StateLPar296 extends StackState<LPar, State> {

    /**
     * Any State may sit below this one; no particular shape is checked.
     */
    public StateLPar296(OrderRules factory, LPar node, State prev) {
        super(factory, node, prev);
    }


    /**
     * A finished expression goes to StateExpressionOfAny120, a state separate from the list states
     * used by the other parenthesis states.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny120(getFactory(), symbol, this);
    }

    /**
     * Each expression-level visit from here down to visitAtomicExpressionOfAny pushes its own
     * state, and these targets differ from those of StateLPar28.
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A minus sign or a nested "(" pushes a fresh state over this one, so nested parentheses stack
     * one state per "(".
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named(value="count") Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named(value="sum") Token symbol) {
        return new StateToken$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named(value="avg") Token symbol) {
        return new StateToken$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named(value="min") Token symbol) {
        return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named(value="max") Token symbol) {
        return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Literal values choose their state by Java type: Object, Double, Long, String, True or False.
     */
    @Override
    public State visitObject(Object symbol) {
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

    /**
     * Returns only the parenthesis, since the shape of the stack below is unknown.
     */
    public List<Object> stack() {
         // The result has exactly one entry, this parenthesis node.
         return Arrays.asList(new Object[] {getNode()});
     }
}
