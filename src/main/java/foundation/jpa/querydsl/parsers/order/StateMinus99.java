/*
 * Tracks the parse point right after an expression and a minus sign, and selects the next state
 * according to which symbol follows. The new state holds the symbol, keeps this object as its
 * previous link and shares the same OrderRules factory. Together these links make up the parse
 * stack. The state below is typed to hold an Expression, which stack() returns first, ahead of the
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
 * The second type argument requires the state below to carry an Expression, the left operand of
 * the minus.
 */
public class StateMinus99 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
    
    public StateMinus99(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    /**
     * Once the right operand is a multiplicative expression, StateMultiplicativeExpressionOfAny126
     * is pushed above this minus.
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny126(getFactory(), symbol, this);
    }
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny37(getFactory(), symbol, this);
    }
    
    /**
     * A following minus pushes StateMinus40 instead of this class. In a - -b, the second minus is
     * therefore handled there.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus40(getFactory(), symbol, this);
    }
    
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
    }
    
    /**
     * A left parenthesis pushes StateLPar59 and opens a nested operand above this minus.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar59(getFactory(), symbol, this);
    }
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier38(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        return new StateToken$$$$$$37(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$37(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$37(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$37(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$37(getFactory(), symbol, this);
    }
    
    /**
     * Each literal value pushes its own state from the 37 group. For a - 7, visitLong stacks
     * StateLong37 linked to this state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject37(getFactory(), symbol, this);
    }
    
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble37(getFactory(), symbol, this);
    }
    
    @Override
    public State visitLong(Long symbol) {
        return new StateLong37(getFactory(), symbol, this);
    }
    
    @Override
    public State visitString(String symbol) {
        return new StateString37(getFactory(), symbol, this);
    }
    
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue37(getFactory(), symbol, this);
    }
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse37(getFactory(), symbol, this);
    }
    
    /**
     * Returns the left expression and then the minus in stack order.
     */
    public List<Object> stack() {
        // getPrev() has the Expression-holding type, so its node is returned as the left operand
        // without a cast.
        StackState<Expression<?>, ? extends State> state1 = getPrev();
        return Arrays.asList(state1.getNode(), getNode());
    }
}
