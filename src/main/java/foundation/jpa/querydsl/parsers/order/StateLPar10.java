/*
 * Parser stack entry for an opening parenthesis placed directly on a Token entry, so stack() can
 * report both. Its transitions reach the same successor states as StateLPar1 with one exception: a
 * complete expression goes to StateExpressionOfAny14, which keeps this context apart from a plain
 * parenthesis.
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
 * The predecessor type pins the entry below to a Token, which lets stack() read it without a cast.
 */
public class StateLPar10
    extends StackState<LPar, StackState<Token, ? extends State>> {

    public StateLPar10(OrderRules factory, LPar node, StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * This is the only transition that differs from StateLPar1; the distinct successor records
     * that the expression sits inside parentheses that follow a token.
     */
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny14(getFactory(), symbol, this);
    }

    /**
     * Case, logical, relational, additive, multiplicative, unary and atomic expressions all share
     * successors with StateLPar1, so changes to those states affect both contexts.
     */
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
     * Not begins a negated operand in StateNot4.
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
     * Minus is shifted as a unary sign into StateMinus5.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A nested parenthesis enters StateLPar5, adding one stack link per nesting level.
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
     * Literal values of the Object, Double, Long and String types are shifted unchanged into their
     * own states.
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
     * True and False keywords each get a dedicated successor state.
     */
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }


    /**
     * Returns [token, parenthesis], deepest first; the token comes from the predecessor entry.
     */
    public List<Object> stack() {
        StackState<Token, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
