/*
 * Shift state after a comma that follows a list of expressions. It accepts the same symbols and
 * gotos as StateComma1 but leads to a different set of successor states, such as StateExpression20
 * and StateAtomicExpression12. Each handler wraps the incoming symbol in a new state whose
 * previous state is this one, pushing one entry. Nothing is reduced in this state.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateComma2 extends StackState<Comma, StackState<java.util.List<Expression>, ? extends State>> {
    public StateComma2(GroupFactory factory, Comma node, StackState<java.util.List<Expression>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression20(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression5(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression7(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        // A unary expression reached after this comma continues in StateUnaryExpression12, which
        // links back here through its previous state.
        return new StateUnaryExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        // The atomic-expression goto leads to StateAtomicExpression12, which reduces on a
        // following Comma, so more list elements can follow.
        return new StateAtomicExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar15(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(java.lang.Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(java.lang.Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(java.lang.String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Reports the list below and this comma, bottom to top, as two entries.
        final StackState<java.util.List<Expression>, ? extends State> prev1 = getPrev();
        return Arrays.asList(prev1.getNode(), getNode());
    }
}
