/*
 * Encodes the parser position after an expression followed by an LtEqual node. For each kind of
 * symbol that may come next, a visit method builds the matching successor with the same factory
 * and this state as its predecessor, then returns it as the new current state. The predecessor
 * links form the parse stack; stack() returns the two nodes at its top, the expression below and
 * the LtEqual above.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLtEqual4 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {
    /**
     * The generic type of prev ensures the state underneath holds an Expression, which stack()
     * relies on for its first element.
     */
    public StateLtEqual4(SelectRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The expression levels share the Expression<?> argument type, so the method name alone
     * chooses the successor class.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) { return new StateAdditiveExpressionOfAny88(getFactory(), symbol, this); }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) { return new StateMultiplicativeExpressionOfAny90(getFactory(), symbol, this); }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) { return new StateUnaryExpressionOfAny110(getFactory(), symbol, this); }

    @Override
    public State visitMinus(Minus symbol) { return new StateMinus136(getFactory(), symbol, this); }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) { return new StateAtomicExpressionOfAny110(getFactory(), symbol, this); }

    @Override
    public State visitLPar(LPar symbol) { return new StateLPar172(getFactory(), symbol, this); }

    @Override
    public State visitIdentifier(Identifier symbol) { return new StateIdentifier115(getFactory(), symbol, this); }

    @Override
    public State visitToken$$(@Named("count") Token symbol) { return new StateToken$$110(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) { return new StateToken$$$110(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) { return new StateToken$$$$110(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) { return new StateToken$$$$$110(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) { return new StateToken$$$$$$110(getFactory(), symbol, this); }

    /**
     * Each literal kind, from Object through False, wraps into its own successor that links back
     * to this state.
     */
    @Override
    public State visitObject(Object symbol) { return new StateObject110(getFactory(), symbol, this); }

    @Override
    public State visitDouble(Double symbol) { return new StateDouble110(getFactory(), symbol, this); }

    @Override
    public State visitLong(Long symbol) { return new StateLong110(getFactory(), symbol, this); }

    @Override
    public State visitString(String symbol) { return new StateString110(getFactory(), symbol, this); }

    @Override
    public State visitTrue(True symbol) { return new StateTrue110(getFactory(), symbol, this); }

    @Override
    public State visitFalse(False symbol) { return new StateFalse110(getFactory(), symbol, this); }

    /**
     * Always exactly two entries, the expression and then the LtEqual.
     */
    public List<Object> stack() {
        // Since getPrev() already has the expression-state type, its getNode() gives the
        // expression without a cast.
        StackState<Expression<?>, ? extends State> previous = getPrev();

        // The returned list cannot be resized; add or remove throws UnsupportedOperationException.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
