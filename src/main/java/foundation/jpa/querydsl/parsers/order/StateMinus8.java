/*
 * Represents the point after an expression and a minus sign, where the right-hand operand is
 * expected. Each visit builds the next state around the incoming symbol, links it back to this
 * object and shares the OrderRules factory. In this way the parse stack grows one linked state at
 * a time. The state below is typed to carry an Expression, which stack() reads together with the
 * minus.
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
 * The nested StackState bound guarantees that the node under this minus is an Expression.
 */
public class StateMinus8 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
    
    public StateMinus8(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    /**
     * The right operand arrives as a multiplicative expression, and
     * StateMultiplicativeExpressionOfAny39 takes over with this minus still beneath it.
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny39(getFactory(), symbol, this);
    }
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
    }
    
    /**
     * A further minus here goes to StateMinus2 rather than back to this class. For a - -b the
     * second minus therefore lands in a different state.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }
    
    /**
     * An opening parenthesis starts a nested operand, and StateLPar2 is pushed on top of this
     * minus.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        return new StateToken$$$$$$2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$2(getFactory(), symbol, this);
    }
    
    /**
     * Literal symbols are pushed the same way. For a - "x", visitString stacks StateString2 above
     * this minus.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }
    
    /**
     * Yields the left expression and then the minus, in stack order.
     */
    public List<Object> stack() {
        // The prev reference has the narrower StackState type, so getNode() yields the left
        // operand directly.
        StackState<Expression<?>, ? extends State> state1 = getPrev();
        return Arrays.asList(state1.getNode(), getNode());
    }
}
