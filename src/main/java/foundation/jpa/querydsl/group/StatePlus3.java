/*
 * Parser stack entry for a Plus after an Expression, with the same shifts and gotos as StatePlus1
 * and StatePlus2. Its targets are the "12"-numbered family, plus StateLPar15, StateIdentifier13
 * and StateMultiplicativeExpression25. The object target StateObject12 accepts Comma but not Or,
 * And or comparisons as lookahead, so the right operand here sits in a comma-separated context.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;

import java.util.Arrays;
import java.util.List;

/**
 * The left operand must be an Expression entry directly below the Plus.
 */
public class StatePlus3 extends StackState<Plus, StackState<Expression, ? extends State>> {

    public StatePlus3(GroupFactory factory, Plus node, StackState<Expression,? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * StateMultiplicativeExpression25 receives the reduced right operand of this sum.
     */
    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression25(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression12(getFactory(), symbol, this);
    }

    /**
     * An object here goes to StateObject12, which reduces on Comma as well as on ')' and the
     * arithmetic operators.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar15(getFactory(), symbol, this);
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
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    /**
     * Returns [left Expression, Plus], bottom to top.
     */
    public List<Object> stack() {
        final StackState<Expression,? extends State> operandState = getPrev();
        return Arrays.asList(operandState.getNode(), getNode());
    }


    
    
}
