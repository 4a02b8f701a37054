/*
 * Keeps a GtEqual token on the parse stack, one level above a state that holds an Expression. Each
 * visit method receives the next symbol, builds a new numbered state around it with this state as
 * predecessor, and returns that state. The caller continues from the returned state. The factory
 * supplied at construction is forwarded into every new state. stack() reports the Expression and
 * GtEqual nodes held by this state and the one below it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters encode the stack layout: a GtEqual node here, with the state below carrying
 * an Expression.
 */
public class StateGtEqual2 extends StackState<GtEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * prev must be the state that holds the left operand, since stack() reads its node first.
     */
    public StateGtEqual2(QueryRules factory, GtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * An additive-level expression is pushed as a new state above this one. The GtEqual stays
     * beneath it on the stack.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny33(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny30(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny36(getFactory(), symbol, this);
    }

    /**
     * A minus sign is only pushed here. The new state keeps this one as its prev.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus39(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny36(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar58(getFactory(), symbol, this);
    }

    /**
     * An identifier is wrapped in its own state, linked back to this state like every other
     * symbol.
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named(value="count") Token symbol) {
        return new StateToken$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value="sum") Token symbol) {
        return new StateToken$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value="avg") Token symbol) {
        return new StateToken$$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value="min") Token symbol) {
        return new StateToken$$$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value="max") Token symbol) {
        return new StateToken$$$$$36(getFactory(), symbol, this);
    }

    /**
     * Each literal kind (Object, Double, Long, String, True, False) goes to its own state class,
     * and all of them link back here.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject36(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble36(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong36(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString36(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue36(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse36(getFactory(), symbol, this);
    }

    /**
     * Returns a fixed-size two-element list, bottom first: the Expression from prev, then this
     * GtEqual. The raw cast is covered by the constructor's parameter type.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = (StackState)getPrev();
        return Arrays.asList(new Object[]{ stack1.getNode(), this.getNode() });
    }

}
