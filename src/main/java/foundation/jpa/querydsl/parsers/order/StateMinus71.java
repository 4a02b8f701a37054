/*
 * Holds a minus sign that can sit on any state, with no left operand required beneath it, and
 * picks the next state for each symbol that may follow. Every visit pushes a new state linked back
 * to this one and reuses the same OrderRules factory. Visiting another minus creates another
 * StateMinus71, so a run of minus signs stacks as a chain of instances of this class.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor is typed only as State. This state also has no multiplicative-expression
 * transition, so only unary and atomic expressions and the symbols that begin them are handled
 * here.
 */
public class StateMinus71 extends StackState<Minus, State> {
    
    public StateMinus71(OrderRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny103(getFactory(), symbol, this);
    }
    
    /**
     * Repeated minuses come back to this class. For - - x, two StateMinus71 objects are stacked,
     * the second pointing to the first, before x is read.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus71(getFactory(), symbol, this);
    }
    
    /**
     * An atomic expression completes the operand that follows the minus, and
     * StateAtomicExpressionOfAny61 is pushed above it.
     */
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar92(getFactory(), symbol, this);
    }
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier63(getFactory(), symbol, this);
    }
    
    /**
     * The aggregate-named tokens (count, sum, avg, min, max) each push their own state from the 61
     * group, linked to this minus.
     */
    @Override
    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        return new StateToken$$$$$$61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$61(getFactory(), symbol, this);
    }
    
    /**
     * Each literal value is pushed in its own state with the same factory. No conversion happens
     * here.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitLong(Long symbol) {
        return new StateLong61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitString(String symbol) {
        return new StateString61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue61(getFactory(), symbol, this);
    }
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse61(getFactory(), symbol, this);
    }
    
    /**
     * Only the minus itself belongs to this state's handle; the list always has one
     * element.
     */
    public List<Object> stack() {
        // getPrev() is not read, so this works whatever kind of state lies beneath.
        return Arrays.asList(getNode());
    }
}
