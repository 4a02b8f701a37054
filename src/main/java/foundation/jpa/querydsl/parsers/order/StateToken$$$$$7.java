/*
 * Parser state for a Token on top of an expression entry that only shifts. Each visit method
 * creates the matching successor for one kind of symbol, passing this state as its prev, so the
 * new entry sits on top and the prev links record the whole stack. Expressions, literals,
 * identifiers, parentheses, minus signs and the five named tokens are accepted here; each maps to
 * exactly one successor class.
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

public class StateToken$$$$$7 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
    
    /**
     * The prev argument must be the state holding the expression under this token; stack() depends
     * on that shape.
     */
    public StateToken$$$$$7(OrderRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    // Shifts
    
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Unary expressions come back to this state after being built and are shifted as a new
        // stack entry.
        return new StateUnaryExpressionOfAny121(getFactory(), symbol, this);
    }
    
    public State visitMinus(Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }
    
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }
    
    /**
     * An opening parenthesis is shifted so a bracketed subexpression can be parsed above this
     * token.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }
    
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }
    
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }
    
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }
    
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }
    
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }
    
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }
    
    public State visitObject(Object symbol) {
        return new StateObject27(getFactory(), symbol, this);
    }
    
    public State visitDouble(Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }
    
    public State visitLong(Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }
    
    /**
     * String literals get their own successor, separate from the numeric and boolean literal
     * states.
     */
    public State visitString(String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }
    
    public State visitTrue(True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }
    
    public State visitFalse(False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }
    
    // Stack access
    
    public List<Object> stack() {
        // Safe to cast because the constructor only accepts a prev of this exact type.
        StackState<Expression<?>, ? extends State> previous =
             (StackState<Expression<?>, ? extends State>) getPrev();
        // Returns the covered entries oldest first, for example [e, t] for expression e under
        // token t.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
