/*
 * Parser stack entry for a Plus that follows an Expression entry. It only shifts or takes gotos.
 * Each reduced nonterminal (multiplicative, unary, atomic) or terminal (Minus, LPar, Object,
 * Double, Long, String, Identifier) becomes a new entry above this one, with this entry as its
 * predecessor. The targets are the "1" variants of each state.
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
public class StatePlus1 extends StackState<Plus, StackState<Expression, ? extends State>> {

    public StatePlus1(GroupFactory factory, Plus node, StackState<Expression,? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The right operand reduced to a multiplicative expression goes to
     * StateMultiplicativeExpression4, where the addition can be completed.
     */
    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression4(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression1(getFactory(), symbol, this);
    }

    /**
     * Objects on the right of this Plus go to StateObject1, so its lookahead set applies to the
     * right operand.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }
    
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    /**
     * Returns [left Expression, Plus], bottom to top.
     */
    public List<Object> stack() {
        final StackState<Expression,? extends State> operandState = getPrev();
        return Arrays.asList(operandState.getNode(), getNode());
    }


    
    
}
