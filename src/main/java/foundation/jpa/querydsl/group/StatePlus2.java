/*
 * Parser stack entry for a Plus after an Expression, with the same shift and goto pattern as
 * StatePlus1 but different targets. The right operand's states are the "3" variants also used
 * after StateOr1, such as StateObject3, StateLPar3 and StateMinus4.
 * StateMultiplicativeExpression18 finishes the sum.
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
public class StatePlus2 extends StackState<Plus, StackState<Expression, ? extends State>> {

    public StatePlus2(GroupFactory factory, Plus node, StackState<Expression,? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * StateMultiplicativeExpression18 receives the reduced right operand, and only that entry is
     * specific to this Plus variant.
     */
    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression18(getFactory(), symbol, this);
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

    /**
     * StateObject3 accepts comparison and boolean symbols after the object, so a + b may be
     * followed by a comparison in this context.
     */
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
     * Returns [left Expression, Plus], bottom to top.
     */
    public List<Object> stack() {
        final StackState<Expression,? extends State> operandState = getPrev();
        return Arrays.asList(operandState.getNode(), getNode());
    }


    
    
}
