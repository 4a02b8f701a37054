/*
 * Parser state for a left parenthesis that follows an Identifier, which follows a Dot, which
 * follows an Expression, as in the opening of an argument list in a form like expr.name( ... ). It
 * accepts either a closing parenthesis right away, treated as an empty argument list, or the start
 * of an argument expression. Each visit pushes a new state that links back to this one, including
 * states for the comma-separated list nonterminals that collect the arguments. stack() walks three
 * prev links to expose all four nodes in input order.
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
 * The nested type parameters record the four-deep stack shape Expression, Dot, Identifier, LPar,
 * so stack() can reach each level through getPrev() without casts.
 */
public class StateLPar228 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {
    public StateLPar228(final SelectRules factory,
                        final LPar node,
                        final StackState<Identifier, StackState<Dot,  StackState<Expression<?>, ? extends State>>> prev) {
        // prev must be the Identifier state sitting on the Dot and Expression states.
        super(factory, node, prev);
    }

    /**
     * For input like a.b() the RPar arrives straight after the LPar. The method first acts as if
     * the list nonterminal had been reduced from CommaSeparated.Rules.is() called with no
     * elements, which yields StateCommaSeparatedListOfExpressionOfAny20. It then passes the same
     * RPar to that state, so the closing parenthesis is handled as it is after a filled list. Any
     * UnexpectedInputException comes from that second call.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
                .visitRPar(symbol);
    }

    /**
     * A finished argument list goes to StateCommaSeparatedListOfExpressionOfAny20. This is the one
     * successor that differs from StateLPar245, which uses number 21, matching the longer stack
     * beneath this state.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny20(getFactory(), symbol, this);
    }

    /**
     * A non-empty list still open for more commas goes to the same
     * StateCommaSeparatedNonEmptyListOfExpressionOfAny1 that StateLPar245 uses.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> node) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), node, this);
    }

    /**
     * The first argument expression and every level below it go to the same successor numbers that
     * StateLPar245 uses. Apart from the finished-list target, the two states therefore continue
     * identically while the arguments are read.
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
        // Not and Minus start a prefix-operator argument; their states wait for the operand before
        // any reduction.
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

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }

    /**
     * A parenthesis nested inside the arguments goes to StateLPar49, since the stack below it now
     * ends in this argument-list LPar.
     */
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier29(getFactory(), symbol, this);
    }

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
     * Walks down the prev chain, one level per call, and returns the nodes oldest first. For a.b(
     * the list is [the Expression for a, Dot, Identifier b, LPar], so index 0 is the receiver and
     * index 2 is the name.
     */
    public List<Object> stack() {
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev3 = getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = prev3.getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();

        return Arrays.asList(
                prev1.getNode(),
                prev2.getNode(),
                prev3.getNode(),
                getNode()
        );
    }
}
