/*
 * Parser state for an opening parenthesis inside a grouped expression, where a boolean or
 * arithmetic expression may start. Each visit method pushes the incoming symbol or reduced result
 * as a new state whose predecessor is this one. There are separate goto targets for the
 * logical-or, logical-and, relational and not levels and for each arithmetic level. A further
 * opening parenthesis returns a new StateLPar3, so arbitrarily deep nesting stays in this class.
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

public class StateLPar3 extends StackState<LPar, State> {

    /**
     * Any State may precede this one, including another StateLPar3, StateLPar15 or StateLPar20,
     * since all three create this class for a nested parenthesis.
     */
    public StateLPar3(GroupFactory groupFactory, LPar node, State prev) {
        super(groupFactory, node, prev);
    }

    /**
     * The logical-or target StateLogicalOrBooleanExpression2 is what separates this state from
     * StateLPar15 and StateLPar20. All other transitions are shared with them.
     */
    @Override
    public State visitLogicalOrBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalOrBooleanExpression2(getFactory(), symbol, this);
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

    /**
     * Self-transition: for "((a))" the outer parenthesis state creates a StateLPar3 for the second
     * "(". A third "(" would create yet another StateLPar3 linked to that one.
     */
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
     * Only the LPar node is visible.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
