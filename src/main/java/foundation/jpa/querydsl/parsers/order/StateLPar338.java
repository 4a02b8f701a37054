/*
 * Stands for the parser state entered when a left parenthesis comes right after a Token. On each
 * visit, the next symbol is wrapped in a newly built state that links back here as prev. The
 * symbol can be a token, a literal value or an Expression from one of several precedence levels.
 * The linked states thus make up the parse stack without any state being mutated. stack() lists
 * the two entries at its top.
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
 * Requiring a Token-holding predecessor in the type lets stack() safely read that Token from
 * getPrev().
 */
public class StateLPar338 extends StackState<LPar, StackState<Token, ? extends State>> {

    public StateLPar338(OrderRules factory, LPar node, StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }
    /**
     * A finished Expression leads to StateExpressionOfAny128. That is the only target in this
     * class outside the states numbered 3 to 5, so it marks where this state's path differs.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny128(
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
     * All Expression visits down to visitAtomicExpressionOfAny share one parameter type. Which
     * method the caller invokes determines the precedence-level state placed above this one.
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
     * Nesting another parenthesis stacks StateLPar5 on top. Each level adds a link and leaves this
     * state as its predecessor.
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
     * Object, Double, Long and String literals each map to a dedicated state with suffix 4 holding
     * the given value.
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
     * Returns the top two stack entries, oldest first: the Token from the predecessor, then the
     * LPar held here.
     */
    public List<Object> stack() {
        // The raw cast is consistent with the constructor's prev type, so getNode() yields the
        // Token stacked before the parenthesis.
        final StackState<Token, ? extends State> tokenState = ((StackState)
            getPrev()
        );
        // The returned list is fixed-size and backed by its arguments, so adding or removing
        // entries fails.
        return Arrays.asList(
            tokenState.getNode(),
            getNode()
        );
    }
}
