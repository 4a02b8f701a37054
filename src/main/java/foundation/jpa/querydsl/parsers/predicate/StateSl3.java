/*
 * Records an Sl symbol that arrived directly after an expression and picks the successor state for
 * whatever symbol follows it. Each visit method wraps the incoming symbol in a new state whose
 * prev is this object. The states therefore form a singly linked stack that grows by one entry per
 * call and is walked back through getPrev. Every successor receives the same QueryRules instance
 * from getFactory, so one factory is shared along the whole chain. stack() reads the two newest
 * entries without changing them.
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

public class StateSl3 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    /**
     * Typing prev as an expression state means an Sl state can only be created on top of one, and
     * stack() relies on that when it reads the node below.
     */
    public StateSl3(QueryRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        // Unary and atomic expressions share the Expression<?> type, so the caller's grammar role
        // decides which of the two methods runs, not the runtime class of the symbol.
        return new StateUnaryExpressionOfAny70(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus5(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar5(this.getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(final @Named("count") Token symbol) {
        // count, sum, avg, min and max all arrive as Token, so each name gets its own method and
        // successor class rather than a test on the token text.
        return new StateToken$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(final @Named("sum") Token symbol) {
        return new StateToken$$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol) {
        return new StateObject4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue4(this.getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse4(this.getFactory(), symbol, this);
    }

    /**
     * Returns the two stacked nodes, oldest first: the left expression, then this Sl. The cast
     * holds because the constructor only accepts an expression state as prev.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>)
            this.getPrev();
        // The (Object) cast makes asList produce a List<Object>. The result is fixed-size, so add
        // or remove on it throws UnsupportedOperationException.
        return Arrays.asList((Object) previous.getNode(), this.getNode());
    }
}
