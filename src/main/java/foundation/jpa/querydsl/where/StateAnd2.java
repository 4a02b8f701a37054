/*
 * Parser state after an And token that follows a boolean expression in the predecessor. It mirrors
 * StateAnd1 but targets a separate set of successor states. One of these is
 * StateAdditiveExpression2, which accepts RPar and not End, so this is the form of the And state
 * used inside parentheses. Each override shifts or goes to a new state with this state as
 * predecessor, and none of them reduces.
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
 * The predecessor must be a StackState carrying a BooleanExpression, since stack() reads that node
 * as the left operand.
 */
public class StateAnd2 extends StackState<And, StackState<BooleanExpression, ? extends State>> {
    public StateAnd2(final QueryFactory factory, final And node, final StackState<BooleanExpression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override public State visitRelationalBooleanExpression(final BooleanExpression symbol) {
        // A relational boolean right operand continues in StateRelationalBooleanExpression8.
        return new StateRelationalBooleanExpression8(getFactory(), symbol, this);
    }

    @Override public State visitNot(final Not symbol) {
        return new StateNot2(getFactory(), symbol, this);
    }

    @Override public State visitLPar(final LPar symbol) {
        // A nested parenthesis opens StateLPar3, one level deeper than the current context.
        return new StateLPar3(getFactory(), symbol, this);
    }

    @Override public State visitExpression(final Expression symbol) {
        return new StateExpression2(getFactory(), symbol, this);
    }

    @Override public State visitAdditiveExpression(final Expression symbol) {
        // Goto target for reductions coming back through this state: StateAdditiveExpression2,
        // whose RPar override lets the inner expression close.
        return new StateAdditiveExpression2(getFactory(), symbol, this);
    }

    @Override public State visitMultiplicativeExpression(final Expression symbol) {
        return new StateMultiplicativeExpression2(getFactory(), symbol, this);
    }

    @Override public State visitUnaryExpression(final Expression symbol) {
        return new StateUnaryExpression2(getFactory(), symbol, this);
    }

    @Override public State visitMinus(final Minus symbol) {
        // A leading minus starts unary negation in StateMinus2.
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override public State visitAtomicExpression(final Expression symbol) {
        return new StateAtomicExpression2(getFactory(), symbol, this);
    }

    @Override public State visitObject(final Object symbol) {
        // Each literal kind and identifier gets its own state numbered 2, with this state below
        // it.
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override public State visitDouble(final Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override public State visitLong(final Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override public State visitString(final String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The left boolean operand sits in the predecessor state.
        final StackState<BooleanExpression, ? extends State> booleanPrevious = (StackState<BooleanExpression, ? extends State>) getPrev();
        // Returns the left operand followed by the And token, bottom of the stack first.
        return Arrays.<Object>asList(booleanPrevious.getNode(), getNode());
    }

}
