/*
 * Models one step of a chained-state parser: a left parenthesis has been read immediately after a
 * Token. Each visit method maps the incoming symbol to a newly built state whose predecessor is
 * this object. The incoming symbol may be a token, a literal or an Expression. Following the prev
 * references recovers the whole parse stack, since states are only created and never updated.
 * stack() returns the two topmost entries.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bound on the predecessor type means the state below this one always holds a Token,
 * which stack() reads.
 */
public class StateLPar337 extends StackState<LPar, StackState<Token, ? extends State>> {

    public StateLPar337(OrderRules factory, LPar node, StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }
    /**
     * An Expression moves to StateExpressionOfAny127. Every other transition here targets a state
     * numbered 3, 4 or 5, making this the distinctive exit from this state.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny127(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitCase(final Case symbol) {
        return new StateCase3(
            getFactory(),
            symbol,
            this
        );
    }
    /**
     * This and the following Expression visits through visitAtomicExpressionOfAny take identical
     * parameter types. The method name the caller uses is what picks the wrapping precedence
     * state.
     */
    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitNot(final Not symbol) {
        return new StateNot4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus5(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(
            getFactory(),
            symbol,
            this
        );
    }
    /**
     * A further left parenthesis pushes StateLPar5 over this state, growing the chain by one per
     * nesting level.
     */
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar5(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitToken$$$$$$(final @Named("count") Token symbol) {
        return new StateToken$$$$$$4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitToken$$$$$$$(final @Named("sum") Token symbol) {
        return new StateToken$$$$$$$4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitToken$$$$$$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$$$$$$4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitToken$$$$$$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$$$$$$4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitToken$$$$$$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$4(
            getFactory(),
            symbol,
            this
        );
    }
    /**
     * Each literal kind (Object, Double, Long, String) has a separate visit method leading to a
     * state with suffix 4 that stores the value as received.
     */
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue4(
            getFactory(),
            symbol,
            this
        );
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse4(
            getFactory(),
            symbol,
            this
        );
    }
    /**
     * Builds a two-element view of the stack top, bottom entry first. A Token t then a parenthesis
     * p yields [t, p].
     */
    public List<Object> stack() {
        // The raw StackState cast matches the constructor's declared prev type, so the node read
        // from it is the Token.
        final StackState<Token, ? extends State> tokenState = ((StackState)
            getPrev()
        );
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(
            tokenState.getNode(),
            getNode()
        );
    }
}
