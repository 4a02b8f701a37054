/*
 * Parser state after an And token that follows a boolean expression held by the predecessor state.
 * Every override here is a shift or goto: it wraps the incoming symbol or nonterminal in a new
 * state numbered for this context and passes this state as its predecessor. Its additive
 * expressions go to StateAdditiveExpression1, which accepts End rather than RPar, so this is the
 * top-level form of the And state. No lookahead is reduced here.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor type is pinned to a StackState holding a BooleanExpression, which is what lets
 * stack() read the left operand.
 */
public class StateAnd1 extends StackState<And, StackState<BooleanExpression, ? extends State>> {
    public StateAnd1(final QueryFactory factory, final And node, final StackState<BooleanExpression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override public State visitRelationalBooleanExpression(final BooleanExpression symbol) {
        // A relational boolean expression on the right of And continues in
        // StateRelationalBooleanExpression4.
        return new StateRelationalBooleanExpression4(getFactory(), symbol, this);
    }

    @Override public State visitNot(final Not symbol) {
        return new StateNot1(getFactory(), symbol, this);
    }

    @Override public State visitLPar(final LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override public State visitExpression(final Expression symbol) {
        return new StateExpression1(getFactory(), symbol, this);
    }

    @Override public State visitAdditiveExpression(final Expression symbol) {
        // Goto after a reduction: states below re-enter here through visitAdditiveExpression, and
        // the result takes this And state as predecessor.
        return new StateAdditiveExpression1(getFactory(), symbol, this);
    }

    @Override public State visitMultiplicativeExpression(final Expression symbol) {
        return new StateMultiplicativeExpression1(getFactory(), symbol, this);
    }

    @Override public State visitUnaryExpression(final Expression symbol) {
        return new StateUnaryExpression1(getFactory(), symbol, this);
    }

    @Override public State visitMinus(final Minus symbol) {
        // A leading minus here starts a unary negation in StateMinus1.
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override public State visitAtomicExpression(final Expression symbol) {
        return new StateAtomicExpression1(getFactory(), symbol, this);
    }

    @Override public State visitObject(final Object symbol) {
        // Literal and identifier tokens are each shifted into their own state numbered 1, which
        // shares this state as predecessor.
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override public State visitDouble(final Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override public State visitLong(final Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override public State visitString(final String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The left operand of And is held one level down, so it is read from the predecessor's
        // node.
        final StackState<BooleanExpression, ? extends State> booleanPrevious = (StackState<BooleanExpression, ? extends State>) getPrev();
        // Two-element view in stack order: the left boolean operand, then the And token.
        return Arrays.<Object>asList(booleanPrevious.getNode(), getNode());
    }

}
