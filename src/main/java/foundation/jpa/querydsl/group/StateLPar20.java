/*
 * Parser state for an opening parenthesis reached from an untyped predecessor, where a grouped
 * boolean or arithmetic expression can start. Its transitions are the same as those of StateLPar3
 * and StateLPar15, except that a reduced logical-or expression leads to
 * StateLogicalOrBooleanExpression5. Each visit method creates the successor state with this state
 * as predecessor, and nested parentheses continue in StateLPar3.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateLPar20 extends StackState<LPar, State> {

    /**
     * Accepts any State as predecessor. The factory given here is handed on to every successor
     * state.
     */
    public StateLPar20(GroupFactory groupFactory, LPar node, State prev) {
        super(groupFactory, node, prev);
    }

    /**
     * StateLogicalOrBooleanExpression5 is the only target that differs from the sibling
     * parenthesis states. Changing it changes how an or-expression inside this particular
     * parenthesis continues.
     */
    @Override
    public State visitLogicalOrBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalOrBooleanExpression5(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalAndBooleanExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalBooleanExpression(BooleanExpression symbol) {
        return new StateRelationalBooleanExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot1(getFactory(), symbol, this);
    }

    /**
     * Each arithmetic level, from expression down to atomic, has its own goto target here. These
     * targets are identical in StateLPar3 and StateLPar15.
     */
    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus4(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject3(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar3(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble3(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong3(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString3(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier3(getFactory(), symbol, this);
    }

    /**
     * Reports only the parenthesis.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
