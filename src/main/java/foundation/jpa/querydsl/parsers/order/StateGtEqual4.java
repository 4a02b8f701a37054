/*
 * Keeps a ">=" token on the parser stack after a left-hand expression and decides how the
 * right-hand side starts. Each visit returns a new state that holds the incoming symbol and points
 * back here. Returning to earlier states therefore needs only the prev links, with no separate
 * stack object. Apart from the successor numbers, the code matches the other StateGtEqual classes.
 * For example, an identifier leads to StateIdentifier114 here, which gives this class its own set
 * of successor states.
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
 * This entry's node is GtEqual, and the entry below must carry an Expression, so the left
 * operand's type is known at compile time.
 */
public class StateGtEqual4 extends StackState<GtEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * Pushes this entry above prev. The factory is kept and passed on to each successor this state
     * creates.
     */
    public StateGtEqual4(OrderRules factory, GtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Accepts a right operand that is already built at the additive level and moves to
     * StateAdditiveExpressionOfAny87.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny87(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny90(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny110(getFactory(), symbol, this);
    }

    /**
     * A minus before the right operand, as in "t >= -1", is shifted into StateMinus136.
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
     * Starts a bracketed right operand. StateLPar172 is pushed here and the group is parsed above
     * this entry.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar172(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier114(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$110(getFactory(), symbol, this);
    }

    /**
     * Each literal kind gets its own successor class carrying the value unchanged: Object, Double,
     * Long, String, True and False.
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
     * Collects the two symbols below the right operand: the left expression from the linked entry,
     * then the GtEqual held here.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = getPrev();
        // The result is a fixed-size list in stack order, deepest first, so its first item is the
        // left operand.
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
