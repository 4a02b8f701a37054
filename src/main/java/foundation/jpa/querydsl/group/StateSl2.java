/*
 * Shifts the operand that follows an Sl stacked on an Expression, like StateSl1 but building its
 * own set of successor classes, so the context this Sl was reached from is carried by which
 * successors exist. Each visit method only pushes the symbol on top of this frame with this as
 * prev; nothing is reduced here.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;

import java.util.Arrays;
import java.util.List;

public class StateSl2 extends StackState<Sl, StackState<Expression, ? extends State>> {
    
    public StateSl2(GroupFactory factory, Sl node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    @Override
    public State visitUnaryExpression(Expression symbol) {
        // UnaryExpression, AtomicExpression and Object are results of reductions above this frame,
        // handed back here once those reductions have dropped their own frames.
        return new StateUnaryExpression26(getFactory(), symbol, this);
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
     * Returns the Expression and the Sl, bottom to top; the Sl frame's prev must be the Expression
     * frame, as the constructor's type requires.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> expressionStack = getPrev();
        return Arrays.asList(expressionStack.getNode(), getNode());
    }
    
}
