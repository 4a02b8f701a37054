/*
 * Represents the parser position right after a left parenthesis that directly follows a Token.
 * Every visit method reacts to the next symbol by building a fresh state that points back here
 * through prev. That symbol may be a keyword token, a literal, or an Expression produced at some
 * precedence level. Because states are never changed after construction, the prev chain itself is
 * the stack. stack() exposes the top two entries of that stack.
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
 * Constraining the predecessor to StackState<Token, ...> guarantees the entry under the
 * parenthesis carries a Token, which stack() relies on.
 */
public class StateLPar336 extends StackState<LPar, StackState<Token, ? extends State>> {

    public StateLPar336(OrderRules factory, LPar node, StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }
    /**
     * A complete Expression leads to StateExpressionOfAny126. This is the single transition here
     * whose target is numbered outside 3 to 5, and so the one that sets this state's continuation
     * apart.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny126(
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
     * From here to visitAtomicExpressionOfAny, every method accepts the same Expression type. The
     * caller's choice of method, not the argument, selects the precedence-level state stacked
     * above this one.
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
     * Another left parenthesis stacks StateLPar5 on top. Deeper nesting adds one link per level
     * while this state stays below it unchanged.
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
     * Literal values of type Object, Double, Long and String each go to their own state with
     * suffix 4, which keeps the value as its node.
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
     * Gives the two newest stack entries in push order: the predecessor's Token first, then this
     * state's LPar.
     */
    public List<Object> stack() {
        // The unchecked raw cast is backed by the constructor's typed prev parameter, so getNode()
        // here is the Token.
        final StackState<Token, ? extends State> tokenState = ((StackState)
            getPrev()
        );
        // The result is fixed-size and backed by its arguments. Adding or removing entries throws,
        // though set is allowed.
        return Arrays.asList(
            tokenState.getNode(),
            getNode()
        );
    }
}
