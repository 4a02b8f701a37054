/*
 * Represents the parser just after an opening parenthesis that follows a Token, with the LPar on
 * top of the linked stack and the Token one entry below. Each visit method pushes the symbol it
 * receives into a new state, built with the shared SelectRules factory and with this object as
 * predecessor. Successive states therefore form the parse stack. Its transitions match StateLPar85
 * except for the full-expression case.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The bound on the predecessor type guarantees that the entry below is a Token node, which stack()
 * relies on.
 */
public class StateLPar9
        extends StackState<LPar, StackState<Token, ? extends State>> {

    /**
     * prev becomes the link that stack() reads, and every successor reuses the factory unchanged.
     */
    public StateLPar9(final SelectRules factory, final LPar node, final StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A completed expression goes to StateExpressionOfAny13, the one target in which this class
     * differs from StateLPar85, which uses StateExpressionOfAny46.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny13(getFactory(), symbol, this);
    }

    /**
     * A Case and each lower precedence level of expression go to the same states that StateLPar85
     * uses, so only the full-expression step tells the two apart.
     */
    @Override
    public State visitCase(final Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A Minus or a nested LPar stacks a new prefix or group on top of this one; the nested group
     * goes to StateLPar5.
     */
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(final @Named("count") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("sum") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Values are dispatched by Java type (Object, Double, Long and String) and by the True and
     * False symbol classes, each to its own state numbered 4.
     */
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * Returns the Token and then this LPar, oldest first.
     */
    public List<Object> stack() {
        // The prev reference is typed by the class bound, so getNode() yields the Token without a
        // cast.
        final StackState<Token, ? extends State> prev = getPrev();
        // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from the
        // result.
        return Arrays.asList(
                prev.getNode(),
                getNode()
        );
    }
}
