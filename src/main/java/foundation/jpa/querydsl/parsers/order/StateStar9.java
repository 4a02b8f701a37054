/*
 * Parser state for an expression followed by a star, which shifts the first symbol of the operand
 * after the star. Every overridden visit builds the next state from the shared OrderRules factory,
 * the incoming symbol as its node, and this state as its prev, so the states link into a stack.
 * This state performs no reduction itself. The prev given to the constructor must be an Expression
 * state, because stack() casts it back to read that node.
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
 * The bounds state that the stack top is a Star sitting above an Expression state.
 */
public class StateStar9 extends StackState<Star, StackState<Expression<?>, ? extends State>> {

    public StateStar9(final OrderRules factory, final Star node, final StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        // Both expression visits receive the same Expression type; choosing the method is what
        // routes a unary or an atomic operand to its own successor state.
        return new StateUnaryExpressionOfAny153(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        // A minus here starts the operand, as in a * -b, because the star has just been shifted
        // and nothing stands to its right yet.
        return new StateMinus40(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(final LPar symbol) {
        // A parenthesis is shifted so that a grouped operand can follow the star, for example a *
        // (b + c).
        return new StateLPar59(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier38(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(@Named("count") final Token symbol) {
        return new StateToken$$$$$$37(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$$$$$37(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$$$$$37(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$$$$$37(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$$$$$37(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject37(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble37(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong37(getFactory(), symbol, this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString37(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue37(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse37(getFactory(), symbol, this);
    }
    /**
     * Lists the expression and the star in input order.
     */
    public List<Object> stack() {
        // The cast reads the node of the Expression state given to the constructor, which lies
        // directly under the star.
        final StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }
}
