/*
 * Holds a parser position where a Token has just been placed above an expression-holding state.
 * Input symbols arrive through the visit methods. Each one builds a numbered successor state
 * around the symbol, links this state as its predecessor, passes along the shared OrderRules
 * factory and returns the new state. No visit method alters this object, so the chain beneath it
 * stays readable by stack().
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
 * Same shape as the other "%" token states: a keyword token placed on top of an expression
 * state. The numbered target classes fix which successor states this position of the grammar leads
 * to.
 */
public class StateToken$$$$$12 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
    /**
     * The factory, token and expression-holding predecessor are handed straight to StackState;
     * this class declares no fields of its own.
     */
    public StateToken$$$$$12(OrderRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny169(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus71(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar92(getFactory(), symbol, this);
    }
    /**
     * For example, an Identifier arriving here yields a StateIdentifier63 whose predecessor is
     * this state, giving the chain StateIdentifier63, then StateToken$$$$$12, then the expression
     * state.
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier63(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$61(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$61(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$61(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$61(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$61(getFactory(), symbol, this);
    }
    /**
     * visitObject accepts any Object, while Double, Long and String each have their own visit
     * method and successor, so the caller's choice of method decides which state a literal lands
     * in.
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
    public List<Object> stack() {
        // Arrays.asList returns a fixed-size list, so callers can replace elements but cannot add
        // or remove them; a fresh list is built on each call.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode()
        );
    }
}
