/*
 * Covers the state reached once an Sl has followed an expression, deciding which successor to push
 * for each of the fifteen symbols accepted here. Every visit builds a successor from the shared
 * factory, the new symbol and this state as prev. The stack is thus a chain of states read newest
 * first via getPrev. This state is left untouched by those calls. stack() returns the expression
 * and Sl nodes in the order they were pushed.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateSl9 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    /**
     * Passing an expression state as prev is required by the parameter type, which keeps the cast
     * in stack() from failing.
     */
    public StateSl9(QueryRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny153(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus39(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        // An LPar is pushed like any other symbol, with this Sl directly beneath it in the chain.
        return new StateLPar58(this.getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier37(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(final @Named("count") Token symbol) {
        // count, sum, avg, min and max come in as the same Token type, so each is told apart by
        // its own method rather than by its text.
        return new StateToken$36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(final @Named("sum") Token symbol) {
        return new StateToken$$36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol) {
        return new StateObject36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        // True and False are distinct symbol types, so each boolean literal reaches its own
        // successor state.
        return new StateTrue36(this.getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse36(this.getFactory(), symbol, this);
    }

    /**
     * Lists the left expression and this Sl; the cast holds because of the constructor's prev
     * type.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>)
            this.getPrev();
        // The (Object) cast fixes the element type as Object. The fixed-size list throws on add or
        // remove.
        return Arrays.asList((Object) previous.getNode(), this.getNode());
    }
}
