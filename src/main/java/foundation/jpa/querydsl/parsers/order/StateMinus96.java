/*
 * Stands for the parse point after a left expression and a minus sign, and directs each following
 * symbol to the state that handles it. The successor wraps the symbol, points back to this object
 * and reuses the OrderRules factory. As a result, the parse stack is a chain of linked states. The
 * state underneath must carry an Expression, and stack() reads that node before the minus.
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
 * The predecessor's type is bound to a state whose node is an Expression, the left side of the
 * subtraction.
 */
public class StateMinus96 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
    
    public StateMinus96(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    /**
     * A finished multiplicative expression as the right operand pushes
     * StateMultiplicativeExpressionOfAny117, with this minus left in place below.
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny117(getFactory(), symbol, this);
    }
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny33(getFactory(), symbol, this);
    }
    
    /**
     * A minus directly after this one pushes StateMinus36. For a - -b, the two minuses are
     * therefore held by different state classes.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus36(getFactory(), symbol, this);
    }
    
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
    }
    
    /**
     * An opening parenthesis pushes StateLPar55 and begins a nested operand on top of this minus.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar55(getFactory(), symbol, this);
    }
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier34(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        return new StateToken$$$$$$33(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$33(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$33(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$33(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$33(getFactory(), symbol, this);
    }
    
    /**
     * Literal types each push their own state from the 33 group. For a - true, visitTrue stacks
     * StateTrue33 above this minus.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject33(getFactory(), symbol, this);
    }
    
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble33(getFactory(), symbol, this);
    }
    
    @Override
    public State visitLong(Long symbol) {
        return new StateLong33(getFactory(), symbol, this);
    }
    
    @Override
    public State visitString(String symbol) {
        return new StateString33(getFactory(), symbol, this);
    }
    
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue33(getFactory(), symbol, this);
    }
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse33(getFactory(), symbol, this);
    }
    
    /**
     * Gives the left expression and the minus, oldest first.
     */
    public List<Object> stack() {
        // Because of the narrower prev type, getNode() here is the left Expression itself.
        StackState<Expression<?>, ? extends State> state1 = getPrev();
        return Arrays.asList(state1.getNode(), getNode());
    }
}
