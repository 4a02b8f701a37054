/*
 * Parser state that holds a star shifted after an expression and accepts the start of the next
 * operand. Each visit method creates the successor state for its symbol type, passing along the
 * shared OrderRules factory and this state as prev, so the chain of prev links forms the parse
 * stack. Nothing is reduced here; any reduction happens in later states that walk back through
 * prev. The state below must hold an Expression, because stack() reads it back by an unchecked
 * cast.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

/**
 * The second type argument fixes what lies under the star: a StackState whose node is an
 * Expression.
 */
public class StateStar7 extends StackState<Star, StackState<Expression<?>, ? extends State>> {

    public StateStar7(final OrderRules factory, final Star node, final StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        // Both expression kinds carry the same Expression type, and only the visit method chosen
        // tells them apart, which is why they get different successor states.
        return new StateUnaryExpressionOfAny119(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        // Identifier, token and literal visits each push exactly one symbol and return
        // immediately, leaving the star and the expression below untouched.
        return new StateIdentifier28(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(@Named("count") final Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject27(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }
    /**
     * Yields the left expression and then the star, which is the order of the right-hand side
     * being built.
     */
    public List<Object> stack() {
        // The cast recovers the Expression-typed prev that the constructor received, so that its
        // node can be reported next to the star.
        final StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }
}
