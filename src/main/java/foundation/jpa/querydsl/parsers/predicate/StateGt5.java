/*
 * Parser state that sits on top of a state holding an Expression and keeps a Gt token as its own
 * node. Each visit method takes the next symbol and wraps it in a new numbered state whose
 * predecessor is this one. It then returns that state, so the chain of prev links forms the parse
 * stack. Every new state gets the same factory. stack() reads back the two nodes of this state and
 * its predecessor, bottom first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bounds fix the stack shape. The node here is a Gt, and the state beneath must carry
 * an Expression, which stack() relies on when it reads the predecessor's node.
 */
public class StateGt5 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {

    /**
     * Hands the factory, the Gt token and the predecessor to the superclass. prev must already
     * hold the expression that precedes the Gt.
     */
    public StateGt5(QueryRules factory, Gt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * An expression delivered at this point is pushed as its own state, so the right-hand operand
     * sits directly above the Gt token.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny101(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny108(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny131(getFactory(), symbol, this);
    }

    /**
     * A minus sign is not applied here. It is pushed as a new state with this one kept underneath.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus157(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny131(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar194(getFactory(), symbol, this);
    }

    /**
     * An identifier is pushed like every other symbol, and the new state's prev is this state.
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier136(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named(value="count") Token symbol) {
        return new StateToken$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value="sum") Token symbol) {
        return new StateToken$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value="avg") Token symbol) {
        return new StateToken$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value="min") Token symbol) {
        return new StateToken$$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value="max") Token symbol) {
        return new StateToken$$$$$131(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False values each go to their own state class, and
     * each keeps this state as predecessor.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject131(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble131(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong131(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString131(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue131(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse131(getFactory(), symbol, this);
    }

    /**
     * Builds a fixed-size two-element list: the predecessor's Expression node first, then this Gt
     * node. The raw cast is backed by the constructor's parameter type.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = (StackState)getPrev();
        return Arrays.asList(new Object[]{ stack1.getNode(), this.getNode() });
    }

}
