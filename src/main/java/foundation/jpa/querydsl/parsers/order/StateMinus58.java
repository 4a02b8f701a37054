/*
 * Records the parser position reached after a left expression and a minus sign, and chooses the
 * state that follows for each kind of symbol. Each visit method wraps the incoming symbol in a new
 * state whose previous link is this object, so the chain of states serves as the parse stack. The
 * OrderRules factory is passed unchanged to every new state. The superclass's type bound requires
 * the state below to hold an Expression, and stack() relies on that when it reads the node without
 * a cast.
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
 * The second type argument fixes the predecessor as a state holding an Expression, the left
 * operand of the minus, so a wrong predecessor is rejected at compile time.
 */
public class StateMinus58 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
    
    /**
     * The minus token becomes this state's node, and prev must already hold the left operand.
     */
    public StateMinus58(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    /**
     * A multiplicative expression here is the right operand. Pushing it keeps this minus and the
     * left operand beneath it on the stack.
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny75(getFactory(), symbol, this);
    }
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
    }
    
    /**
     * A minus read right after this one gets its own state, StateMinus14, stacked on top. For a -
     * -b both minus tokens stay on the stack in order.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }
    
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }
    
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar26(getFactory(), symbol, this);
    }
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier12(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$12(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$12(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$12(getFactory(), symbol, this);
    }
    
    @Override
    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$12(getFactory(), symbol, this);
    }
    
    /**
     * Each literal type goes to its own state with the same push. For a - 5, the Long 5 arrives at
     * visitLong, and the stack then reads a, -, 5.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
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
    public State visitTrue(True symbol) {
        return new StateTrue12(getFactory(), symbol, this);
    }
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse12(getFactory(), symbol, this);
    }
    
    /**
     * Returns the two symbols this state holds, oldest first: the expression below the minus, then
     * the minus itself.
     */
    public List<Object> stack() {
        // getPrev() is typed by the second type argument, so its node comes back as the left
        // Expression with no cast.
        StackState<Expression<?>, ? extends State> state1 = getPrev();
        return Arrays.asList(state1.getNode(), getNode());
    }
}
