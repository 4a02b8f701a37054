/*
 * Handles the parse position just after an expression followed by an Sl, choosing a successor
 * state for each symbol that may come next. A visit method never modifies this state. It
 * constructs a new one, hands it the shared factory, and links it back here as prev, so the stack
 * grows only by prepending. The returned state becomes the current one for the following symbol.
 * stack() exposes the expression and the Sl, oldest first.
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

public class StateSl7 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    /**
     * Only an expression state is accepted as prev. Pushing an Sl on anything else is rejected at
     * compile time rather than at the cast in stack().
     */
    public StateSl7(QueryRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny119(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        // A leading Minus after the Sl gets its own state, with this Sl kept underneath it in the
        // chain.
        return new StateMinus29(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar48(this.getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(final @Named("count") Token symbol) {
        // The five named tokens share the Token type. Separate methods keep count, sum, avg, min
        // and max apart without inspecting the token itself.
        return new StateToken$26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(final @Named("sum") Token symbol) {
        return new StateToken$$26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol) {
        return new StateObject26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue26(this.getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse26(this.getFactory(), symbol, this);
    }

    /**
     * Gives the left expression then this Sl; the cast cannot fail while the constructor requires
     * an expression state as prev.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>)
            this.getPrev();
        // Casting the first node to Object lets asList infer List<Object>. The list has fixed
        // size, so callers may read or set elements but not add or remove them.
        return Arrays.asList((Object) previous.getNode(), this.getNode());
    }
}
