/*
 * Shift-only parser state for an expression followed by a star: every overridden visit pushes the
 * incoming symbol onto the stack and returns the resulting state, and none of them reduces. A new
 * state is built from the shared OrderRules factory, the symbol as its node, and this state as its
 * prev, which links the states into a stack. The symbols accepted here are those that can begin
 * the operand after the star. stack() later reads the expression below by casting prev, so callers
 * must build this state on top of an Expression state.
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

public class StateStar4 extends StackState<Star, StackState<Expression<?>, ? extends State>> {

    /**
     * The parameter type already requires prev to carry an Expression node, and stack() depends on
     * that when it casts getPrev().
     */
    public StateStar4(final OrderRules factory, final Star node, final StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny92(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        // A minus right after the star can only begin the operand, as in a * -b, so it is shifted
        // here rather than ending the product.
        return new StateMinus14(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(final LPar symbol) {
        // An opening parenthesis is shifted so that a grouped operand such as a * (b + c) can be
        // parsed after the star.
        return new StateLPar26(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier12(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(@Named("count") final Token symbol) {
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$$$$$12(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$$$$$12(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$$$$$12(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$$$$$12(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue12(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse12(getFactory(), symbol, this);
    }
    /**
     * Returns the expression and the star in input order. The cast is unchecked and depends on the
     * constructor's prev having been an Expression state.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        // Arrays.asList returns a fixed-size list, so callers can read the entries but cannot add
        // or remove any.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
