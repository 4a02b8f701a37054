/*
 * Models the parse point after an expression followed by a minus sign, and maps each possible next
 * symbol to its successor state. A successor is always built with the same OrderRules factory and
 * with this object as its previous link. The linked states together form the parse stack. The
 * predecessor is constrained to hold an Expression, and stack() returns that left operand together
 * with the minus.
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
 * The type argument ties the predecessor to an Expression-holding state, so stack() can return it
 * without checks.
 */
public class StateMinus90 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
    
    public StateMinus90(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    /**
     * When the operand to the right of the minus has been reduced to a multiplicative expression,
     * StateMultiplicativeExpressionOfAny98 is pushed.
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny98(getFactory(), symbol, this);
    }
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }
    
    /**
     * Another minus moves to StateMinus30, not to this class. Thus in a - -b the first minus stays
     * here and the second is handled there.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }
    
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }
    
    /**
     * A left parenthesis pushes StateLPar49, which opens a nested operand while this minus waits
     * below.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }
    
    /**
     * Literal values each get a state ending in 27. For a - 2.5, visitDouble pushes StateDouble27
     * with this as prev.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject27(getFactory(), symbol, this);
    }
    
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }
    
    @Override
    public State visitLong(Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }
    
    @Override
    public State visitString(String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }
    
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }
    
    /**
     * Returns the left expression followed by the minus.
     */
    public List<Object> stack() {
        // getPrev() already has the Expression-bearing type, so its node is the left operand
        // without a cast.
        StackState<Expression<?>, ? extends State> state1 = getPrev();
        return Arrays.asList(state1.getNode(), getNode());
    }
}
