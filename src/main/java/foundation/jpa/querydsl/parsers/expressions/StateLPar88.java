/*
 * Handles the parser position right after an opening parenthesis on input shaped like expression,
 * Dot, Identifier, LPar, with those four symbols stacked in that order. Every symbol that can
 * start or continue an argument goes to a new state whose predecessor is this object. The two
 * comma-separated list reductions complete the argument list. A closing parenthesis right after
 * the opening one is handled by building a list value through CommaSeparated.Rules.is() and
 * passing the RPar on. As a result, input with and without items between the parentheses reaches
 * the same list state. stack() turns the prev chain back into a list of the four symbols.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bound records, from the top down, the Identifier, Dot and expression beneath this
 * LPar, which is what stack() depends on.
 */
public class StateLPar88
        extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {

    /**
     * The constructor only stores its arguments through StackState; the factory is the SelectRules
     * instance that every successor receives via getFactory().
     */
    public StateLPar88(
            final SelectRules factory,
            final LPar node,
            final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * The list reduction is done by calling this state's own
     * visitCommaSeparatedListOfExpressionOfAny, which yields a
     * StateCommaSeparatedListOfExpressionOfAny8. The RPar is then fed to that state, and its
     * result is what this method returns. An UnexpectedInputException from that step propagates to
     * the caller.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
                .visitRPar(symbol);
    }


    /**
     * This is the only successor that differs from StateLPar86, which goes to
     * StateCommaSeparatedListOfExpressionOfAny7 here.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny8(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * Argument items follow the same precedence chain as in StateLPar86: the full expression goes
     * to StateExpressionOfAny10, and each lower level, down to atomic expressions, goes to its own
     * numbered state.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(final Case symbol) {
        return new StateCase10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol) {
        return new StateNot14(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }

    /**
     * A Minus or a nested LPar starts a new prefix or group inside the argument; the nested group
     * goes to StateLPar49.
     */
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
        return new StateIdentifier29(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(final @Named("count") Token symbol) {
        return new StateToken$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("sum") Token symbol) {
        return new StateToken$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Literal values are routed by Java type (Object, Double, Long, String), and the True and
     * False symbols by their own classes, each to a state numbered 27.
     */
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
     * Returns the four stacked symbols oldest first: the receiver expression, the Dot, the
     * Identifier and this LPar.
     */
    public List<Object> stack() {
        // Each getPrev() call walks one level down the typed chain, first to the Identifier, then
        // the Dot, then the expression. The nodes are then listed in the reverse order of that
        // walk.
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prevIdentifier = getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> prevDot = prevIdentifier.getPrev();
        final StackState<Expression<?>, ? extends State> prevExpressionOfAny = prevDot.getPrev();
        // The result is a fixed-size Arrays.asList view, so add and remove on it fail.
        return Arrays.asList(
                prevExpressionOfAny.getNode(),
                prevDot.getNode(),
                prevIdentifier.getNode(),
                getNode()
        );
    }
}
