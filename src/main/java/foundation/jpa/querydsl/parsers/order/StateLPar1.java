/*
 * Parser stack entry for an opening parenthesis whose predecessor is untyped, so stack() reports
 * only the parenthesis itself. Each visit method shifts one symbol, either a reduced expression
 * category or a terminal such as a literal, Minus, Not, identifier or aggregate keyword. It does
 * so by building the matching successor state with this entry as its predecessor.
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
 * The predecessor is a plain State, so nothing below the parenthesis can be read through typed
 * getters.
 */
public class StateLPar1
    extends StackState<LPar, State> {

    public StateLPar1(OrderRules factory, LPar node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The several Expression<?> visitors share one parameter type; the method name, not the
     * argument, decides the successor, so a complete expression inside the parentheses goes to
     * StateExpressionOfAny3.
     */
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny3(getFactory(), symbol, this);
    }

    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * Not begins a negated operand and leads to StateNot4.
     */
    public State visitNot(Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A leading Minus is shifted as a unary sign into StateMinus5.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A nested parenthesis moves to StateLPar5, so each further nesting level adds one more stack
     * link.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$4(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$4(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long and String literal values are shifted as they are, each into its own
     * literal state.
     */
    public State visitObject(Object symbol) {
        return new StateObject4(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    /**
     * The boolean keywords True and False have separate successor states.
     */
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }


    /**
     * This state covers only the parenthesis.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
