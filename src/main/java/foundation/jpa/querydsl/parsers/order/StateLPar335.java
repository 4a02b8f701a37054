/*
 * Holds one state of a stack-based parser: the point reached when a left parenthesis follows a
 * Token. Each visit method takes the next symbol and returns a new state with this one as its
 * predecessor. That symbol may be a raw token, a literal value or an already built Expression. The
 * prev links therefore form the parse stack, and no existing state is modified. stack() reads the
 * two most recent entries of that chain.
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
 * The second type argument fixes the predecessor as a Token-carrying state, which is what allows
 * stack() to read a Token node from getPrev().
 */
public class StateLPar335 extends StackState<LPar, StackState<Token, ? extends State>> {

    public StateLPar335(OrderRules factory, LPar node, StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }
    /**
     * StateExpressionOfAny125 is the only target in this class not numbered 3, 4 or 5, so a
     * finished Expression is where this state's path branches off.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny125(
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
     * This method and the visits down to visitAtomicExpressionOfAny all receive a plain
     * Expression. Only the method the caller invokes decides which precedence-level state wraps it
     * on top of this one.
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
     * A nested left parenthesis pushes StateLPar5 above this state, so each extra nesting level
     * lengthens the chain by one link instead of reusing this state.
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
     * Object, Double, Long and String each have a dedicated visit method and state class with
     * suffix 4. The value is passed on unchanged.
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
     * Returns the top two stack entries, oldest first. For a Token t followed by a parenthesis p,
     * the list is [t, p].
     */
    public List<Object> stack() {
        // The raw cast only restates the constructor's parameter type, so getNode() on it yields
        // the Token pushed just before the parenthesis.
        final StackState<Token, ? extends State> tokenState = ((StackState)
            getPrev()
        );
        // Arrays.asList gives a fixed-size list backed by its arguments, so callers cannot add or
        // remove entries.
        return Arrays.asList(
            tokenState.getNode(),
            getNode()
        );
    }
}
