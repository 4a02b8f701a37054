/*
 * Shift state entered after a comma that follows a list of expressions. Each handler builds a new
 * state object that holds the incoming symbol and has this state as its previous state, so the
 * parser's stack grows by one entry. It handles gotos for Expression, AdditiveExpression,
 * MultiplicativeExpression, UnaryExpression, AtomicExpression and Object. It also shifts Minus,
 * '(', Double, Long, String and Identifier.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateComma1 extends StackState<Comma, StackState<java.util.List<Expression>, ? extends State>> {
    public StateComma1(GroupFactory factory, Comma node, StackState<java.util.List<Expression>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(Expression symbol) {
        // Every successor receives the same GroupFactory, so later reductions build nodes with one
        // factory.
        return new StateExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // Minus is shifted here because no operand has been read since the comma. The resulting
        // state sits directly above this comma.
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        // The atomic-expression goto leads to StateAtomicExpression1, the entry point for reducing
        // the new element upward.
        return new StateAtomicExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(java.lang.Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(java.lang.Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(java.lang.String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Two entries, bottom to top: the expression list below and this comma. The class's second
        // type parameter fixes prev1's type, so no cast is needed.
        final StackState<java.util.List<Expression>, ? extends State> prev1 = getPrev();
        return Arrays.asList(prev1.getNode(), getNode());
    }
}
