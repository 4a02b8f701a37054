/*
 * Parser state reached once an expression and a following star are on the stack; it shifts
 * whichever operand-starting symbol comes next. Each overridden visit wraps the symbol in a new
 * state, passing the shared OrderRules factory and this state as prev, so that reductions can
 * later pop back through the chain. No visit here reduces or inspects earlier symbols. stack()
 * depends on the constructor having been given an Expression state, since it reads that node
 * through a cast.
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
 * The generic signature encodes the two-symbol stack top that stack() reports: an Expression state
 * with a Star on it.
 */
public class StateStar8 extends StackState<Star, StackState<Expression<?>, ? extends State>> {

    public StateStar8(final OrderRules factory, final Star node, final StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny141(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus36(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        // Unary and atomic forms share the Expression type, so the visit method used, not the
        // value, decides which successor state is built.
        return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar55(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier34(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(@Named("count") final Token symbol) {
        // Tokens annotated count, sum, avg, min and max share the Token class; the separate visit
        // methods keep them apart and give each its own next state.
        return new StateToken$$$$$$33(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$$$$$33(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$$$$$33(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$$$$$33(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$$$$$33(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(final Object symbol) {
        // Literal values are shifted by their Java type, each into a different state, so a Long
        // and a Double, for example, are parsed along separate paths.
        return new StateObject33(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble33(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong33(getFactory(), symbol, this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString33(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue33(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse33(getFactory(), symbol, this);
    }
    /**
     * Returns the two stacked symbols in input order, the expression first and then the star. The
     * cast fails at runtime if prev was not an Expression state.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        // Arrays.asList yields a fixed-size list, so entries cannot be added to or removed from
        // the returned stack view.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
