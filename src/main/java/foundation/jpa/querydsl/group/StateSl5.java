/*
 * Shifts the operand that follows an Sl stacked on an Expression, with the same shape as StateSl1
 * and StateSl2 but its own successor classes, so the context is told apart by which state was
 * entered. No handler reduces; each wraps the incoming symbol in a new state whose prev is this
 * frame.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;

import java.util.Arrays;
import java.util.List;

public class StateSl5 extends StackState<Sl, StackState<Expression, ? extends State>> {
    
    public StateSl5(GroupFactory factory, Sl node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    @Override
    public State visitUnaryExpression(Expression symbol) {
        // Reduced operands come back through this and the next goto methods, after the frames
        // pushed above this one have been consumed.
        return new StateUnaryExpression38(getFactory(), symbol, this);
    }
    
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }
    
    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression12(getFactory(), symbol, this);
    }
    
    @Override
    public State visitObject(Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }
    
    @Override
    public State visitLPar(LPar symbol) {
        // An LPar opens a nested operand whose frames stack above this one until its reduction
        // hands back a finished value.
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
     * Returns the Expression and the Sl, bottom to top; the list is fixed-size, as built by
     * Arrays.asList.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> expressionStack = getPrev();
        return Arrays.asList(expressionStack.getNode(), getNode());
    }
    
}
