/*
 * Handles a minus token read as a prefix sign and picks the state each operand symbol leads to. It
 * keeps no link to any node below it in stack(), which lists only the minus token, so the prev
 * state may be of any kind. A further minus comes back to this class, so chains of signs are
 * stacked one state per token. Only unary and atomic expressions complete the operand here, not
 * multiplicative or additive ones. The shared factory travels unchanged into each new state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateMinus14 extends StackState<Minus, State> {

    /**
     * prev can be any State; this class never reads its node or casts it.
     */
    public StateMinus14(SelectRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The completed unary operand, for instance x in -x, continues in StateUnaryExpressionOfAny55.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny55(getFactory(), symbol, this);
    }

    /**
     * A repeated minus pushes a new StateMinus14, so - -x holds two instances, the upper one
     * linked to the lower.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis lets the sign apply to a group such as -(a - b).
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar26(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }

    /**
     * Literal values go to a state per type, so -7 places the Long 7 in StateLong12 above this
     * state.
     */
    @Override
    public State visitObject(Object symbol) {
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

    /**
     * Lists just this state's minus token, the only node it contributes.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
