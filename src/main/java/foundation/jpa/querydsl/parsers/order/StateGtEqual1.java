/*
 * Holds a ">=" token on the parser stack, directly above the entry that holds the left expression,
 * and waits for the right operand. Each visit method shifts the incoming symbol: it wraps the
 * symbol in a new state whose prev is this one, so the prev links form the parse stack. The four
 * expression visits receive an operand already built into an Expression. The remaining visits
 * receive tokens and literal values that begin one.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix the stack shape: this entry's node is a GtEqual, and its prev must be an
 * entry whose node is an Expression. That is what lets stack() read the left operand without a
 * cast.
 */
public class StateGtEqual1 extends StackState<GtEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * Only links the new entry onto prev; nothing is validated here beyond what the parameter
     * types already enforce.
     */
    public StateGtEqual1(OrderRules factory, GtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Receives a right operand that has already been built. Whether it is folded into the
     * comparison or more input is shifted first is decided by StateAdditiveExpressionOfAny15, not
     * here.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny15(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
    }

    /**
     * A leading minus begins a negated right operand. For "x >= -y" the Minus arrives here and
     * parsing continues from StateMinus14, whose prev is this state.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar26(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$12(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long and String literals are each shifted into their own successor class,
     * with the value passed through unchanged.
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
     * Returns the two symbols of this state's production in order, left operand then ">=". For the
     * input "a >= 1" it gives the expression for a and the GtEqual token.
     */
    public List<Object> stack() {
        // getPrev() is typed as the Expression entry, so its node is the left operand itself, with
        // no cast and no further walk down the stack.
        StackState<Expression<?>, ? extends State> stack1 = getPrev();
        // Arrays.asList returns a fixed-size list backed by these two values, ordered from the
        // bottom of the stack up.
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
