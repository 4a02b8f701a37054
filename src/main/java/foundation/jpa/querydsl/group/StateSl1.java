/*
 * Shifts the operand that follows an Sl stacked on an Expression. Every visit method pushes the
 * incoming symbol as a new frame with this as prev and returns that frame's state, never reducing.
 * Terminals such as Minus, LPar, numbers, strings and identifiers start an operand, while
 * UnaryExpression, AtomicExpression and Object arrive here once reductions above this frame
 * complete.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;

import java.util.Arrays;
import java.util.List;

public class StateSl1 extends StackState<Sl, StackState<Expression, ? extends State>> {
    
    public StateSl1(GroupFactory factory, Sl node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    /**
     * Passing this as prev keeps the Expression and Sl reachable for the reduction that later
     * consumes the whole sequence.
     */
    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression8(getFactory(), symbol, this);
    }
    
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }
    
    @Override
    public State visitAtomicExpression(Expression symbol) {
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
     * Returns the Expression and the Sl, bottom to top.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> expressionStack = getPrev();
        return Arrays.asList(expressionStack.getNode(), getNode());
    }
    
}
