/*
 * Represents the state after an expression followed by a Plus, and dispatches on the next symbol.
 * Each override shifts the symbol into a freshly built successor that carries the symbol, the
 * common QueryRules factory and a back link to this state, so the linked prev chain serves as the
 * parser's stack. Successors exist for Expression values, Minus, LPar, Identifier, the count, sum,
 * avg, min and max Tokens, and Object, Double, Long, String, True and False values.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The bound on prev guarantees the left operand below this Plus is an Expression.
 */
public class StatePlus27 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
    public StatePlus27(
        final QueryRules factory,
        final Plus node,
        final StackState<Expression<?>, ? extends State> prev
) {
        // The base class holds factory, node and prev, and getFactory hands the factory to each
        // successor.
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        // An Expression arriving here is shifted without further work. Its multiplicative, unary
        // and atomic forms lead to three separate successor classes.
        return new StateMultiplicativeExpressionOfAny154(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        // A Minus immediately after the Plus starts a prefixed operand, since the Plus still has
        // no right operand.
        return new StateMinus135(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar171(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier113(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") final Token symbol) {
        // All five Token visits take the same type and are separated only by their @Named
        // qualifier.
        return new StateToken$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") final Token symbol) {
        return new StateToken$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol) {
        return new StateObject109(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble109(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong109(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString109(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue109(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse109(getFactory(), symbol, this);
    }

    /**
     * Returns the symbols this state holds, oldest first: the left operand expression, then the
     * Plus.
     */
    public List<Object> stack() {
        final var previous = getPrev();
        // The typed prev returns the left operand as its node. For operand z the result is [z,
        // plus], a fixed-size list of two.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
