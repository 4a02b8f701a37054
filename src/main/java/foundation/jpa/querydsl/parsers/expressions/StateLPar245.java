/*
 * Parser state for a left parenthesis that directly follows an Identifier, the opening of an
 * argument list such as name( ... ). A closing parenthesis at once counts as an empty argument
 * list. Otherwise the state pushes successors for each expression level and for the
 * comma-separated list nonterminals, each new state linking back to this one as its prev. All
 * successors match those of StateLPar228 except the state for a finished list, which reflects the
 * shorter stack here. stack() returns the Identifier and the parenthesis.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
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
 * Only one level is fixed below this state: an Identifier state, with anything allowed beneath it.
 */
public class StateLPar245 extends StackState<LPar, StackState<Identifier, ? extends State>> {
    public StateLPar245(final SelectRules factory,
                        final LPar node,
                        final StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * For name() the RPar comes straight after the LPar. The method first feeds the no-element
     * list from CommaSeparated.Rules.is() to visitCommaSeparatedListOfExpressionOfAny, which
     * yields StateCommaSeparatedListOfExpressionOfAny21, and then hands the same RPar to that
     * state. This way an empty call closes by the same route as a call with arguments.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
                .visitRPar(symbol);
    }

    /**
     * A finished list goes to StateCommaSeparatedListOfExpressionOfAny21, while StateLPar228 uses
     * 20. The stack beneath holds only an Identifier here, not Expression, Dot and Identifier, so
     * the closing step must be a different state.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny21(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> node) {
        // A list that may still grow by further commas goes to the shared
        // StateCommaSeparatedNonEmptyListOfExpressionOfAny1.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), node, this);
    }

    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        // The first argument and each of its precedence levels go to the same successors as in
        // StateLPar228, so argument parsing does not depend on whether a Dot came before the name.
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
        // Not and Minus begin a prefix-operator argument whose operand is still to come.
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

    @Override
    public State visitLPar(final LPar symbol) {
        // A nested parenthesis inside the arguments goes to StateLPar49.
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
        // The five keyword methods share the Token type, so the @Named tag on each parameter is
        // what separates count, sum, avg, min and max.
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
        // Literals of each kind (Object, Double, Long, String, True, False) are shifted into their
        // own leaf state, numbered 27 to match the argument context.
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
     * Returns [Identifier node, LPar node], oldest first. The cast narrows getPrev() to the
     * Identifier state declared for this class.
     */
    public List<Object> stack() {
        final StackState<Identifier, ? extends State> prev1 =
                (StackState<Identifier, ? extends State>) getPrev();

        return Arrays.asList(
                prev1.getNode(),
                getNode()
        );
    }
}
