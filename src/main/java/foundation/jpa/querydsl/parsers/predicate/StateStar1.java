/*
 * Tracks a Star read right after an expression and chooses the successor state for the next
 * symbol. It accepts the same fifteen symbols as the Sl states, and differs from them in the node
 * type it holds and in which numbered successors it builds. Each visit creates a new state with
 * the shared factory and this object as prev. The parse stack is that chain of prev links. stack()
 * reads the expression and the Star without changing either.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateStar1 extends StackState<Star, StackState<Expression<?>, ? extends State>> {
    /**
     * The prev parameter restricts a Star state to sitting on top of an expression state.
     */
    public StateStar1(QueryRules factory, Star node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        // Unary and atomic expressions share Expression<?>. The caller's choice of method, not the
        // value, selects the successor.
        return new StateUnaryExpressionOfAny20(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(final @Named("count") Token symbol) {
        return new StateToken$1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(final @Named("sum") Token symbol) {
        return new StateToken$$1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("max") Token symbol) {
        // The max token, like count, sum, avg and min, is told apart by its method, since all five
        // share the Token type.
        return new StateToken$$$$$1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol) {
        return new StateObject1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse1(this.getFactory(), symbol, this);
    }

    /**
     * Returns the left expression and this Star, oldest first; the cast is guaranteed by the
     * constructor's prev type.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>)
            this.getPrev();
        // Each call allocates a new two-element list. Setting an element affects only that list,
        // and adding or removing throws UnsupportedOperationException.
        return Arrays.asList((Object) previous.getNode(), this.getNode());
    }
}
