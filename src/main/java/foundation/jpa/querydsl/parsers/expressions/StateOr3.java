/*
 * Parser state after an Or token that follows an expression, in a third context with its own set
 * of target states. Each visit method shifts or moves to a new state that holds the given symbol
 * and points back to this one, and the parser continues from whatever is returned. Operands may
 * start with Not, Minus or LPar, an identifier, an aggregate keyword or a literal, or arrive
 * already reduced at any level from atomic up to logical-and. stack() hands the left operand and
 * the Or token to reductions.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Requires an expression-holding state directly below the Or token, which is what stack() reads.
 */
public class StateOr3 extends StackState<Or, StackState<Expression<?>, ? extends State>> {

    /**
     * Saves the factory, the Or token and the previous state; nothing else is set up here.
     */
    public StateOr3(SelectRules factory, Or node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        // A complete logical-and operand leads to StateLogicalAndExpressionOfAny28.
        return new StateLogicalAndExpressionOfAny28(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // Target suffixes here do not follow one pattern: Not goes to 4, Minus and LPar to 5, and
        // relational or additive operands to 3, so each target has to be checked on its own.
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
        // Unary operands go to StateUnaryExpressionOfAny4 rather than a suffix-3 state.
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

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

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Object values use their own state, distinct from the typed Double, Long and String
        // transitions below.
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
     * Returns [left operand expression, Or token], read from the previous state and from this
     * state, in bottom-to-top order.
     */
    public List<Object> stack() {
        // The cast is backed by the prev type the constructor enforces.
        StackState<Expression<?>, ? extends State> prevState = (StackState<Expression<?>, ? extends State>)getPrev();
        // The reduction needs only these two symbols.
        
        return Arrays.asList(prevState.getNode(), getNode());
    }
}
