/*
 * Represents a minus token read as a prefix sign, choosing where each possible operand symbol
 * leads next. Its prev may be any State, and stack() holds just the minus token, so it reads
 * nothing from the states beneath. A repeated minus leads back to this same class, which lets any
 * number of signs nest. Unary and atomic operands are accepted, but no multiplicative or additive
 * ones. Each shift passes the shared factory and this object as prev to the new state.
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

public class StateMinus136 extends StackState<Minus, State> {

    /**
     * prev is left as plain State because neither the visit methods nor stack() read it.
     */
    public StateMinus136(SelectRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    /**
     * A finished unary operand after the sign moves to StateUnaryExpressionOfAny178.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny178(getFactory(), symbol, this);
    }

    /**
     * Another minus creates another StateMinus136 above this one; --x therefore stacks two of them
     * before x is read.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus136(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny110(getFactory(), symbol, this);
    }

    /**
     * A parenthesis opens a grouped operand, letting the sign cover an expression such as -(a *
     * b).
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar172(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier115(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$110(getFactory(), symbol, this);
    }

    /**
     * Every literal kind, and True and False, opens the operand in its own state, so -3.5 shifts
     * the Double 3.5 into StateDouble110.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject110(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble110(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong110(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString110(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue110(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse110(getFactory(), symbol, this);
    }

    /**
     * Reports only the minus token, the single symbol this state places on the stack.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
