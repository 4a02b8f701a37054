/*
 * Tracks the parser right after an opening parenthesis that follows an expression, a Not and an
 * In; from the bottom up, the stack holds expression, Not, In and LPar. Any symbol that can begin
 * or continue a list item moves to a successor state built with this object as its predecessor.
 * Both comma-separated list reductions land in dedicated list states. An RPar that arrives
 * directly after the LPar is handled by first supplying a list value and then forwarding the RPar.
 * That way a parenthesis with nothing inside follows the same path as a filled one. stack() turns
 * the typed prev chain into a list of the four symbols.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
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
 * The nested generic parameters spell out the three entries under this LPar, so stack() can walk
 * them with getPrev() and no casts or runtime checks.
 */
public class StateLPar86
        extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> {

    public StateLPar86(
            final SelectRules factory,
            final LPar node,
            final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * With no item read yet, this method performs the list reduction itself. It calls
     * visitCommaSeparatedListOfExpressionOfAny on this state with the value from
     * CommaSeparated.Rules.is(), which pushes a StateCommaSeparatedListOfExpressionOfAny7, and
     * then gives the RPar to that new state. Returning the successor's visitRPar result means the
     * caller receives the state after the RPar, not the intermediate list state. Any
     * UnexpectedInputException raised there reaches the caller unchanged.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
                .visitRPar(symbol);
    }


    /**
     * StateLPar88 uses the same successors for every symbol except this one, where it goes to
     * StateCommaSeparatedListOfExpressionOfAny8 instead of 7.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny7(getFactory(), symbol, this);
    }

    /**
     * This class and StateLPar88 share this target,
     * StateCommaSeparatedNonEmptyListOfExpressionOfAny1.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * An item reduced all the way to a full expression goes to StateExpressionOfAny10, and each
     * lower precedence level below has its own numbered target, so the parser can continue from
     * whichever level a reduction reached.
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

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }

    /**
     * A nested parenthesis inside the list opens a StateLPar49 on top of this one rather than
     * another StateLPar86.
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

    /**
     * Literal values are routed by Java type (Object, Double, Long, String), and the True and
     * False symbols by their own classes.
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
     * Walks back three levels to list the symbols in source order: expression, Not, In, then this
     * LPar.
     */
    public List<Object> stack() {
        // Each hop along the prev chain is typed by the class bound, so no cast is needed. The
        // locals are read from the top down (In, then Not, then the expression) but placed in the
        // list from the bottom up.
        final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prevIn = getPrev();
        final StackState<Not, StackState<Expression<?>, ? extends State>> prevNot = prevIn.getPrev();
        final StackState<Expression<?>, ? extends State> prevExpressionOfAny = prevNot.getPrev();
        // Arrays.asList returns a fixed-size view, so callers may replace entries with set but
        // cannot add or remove them.
        return Arrays.asList(
                prevExpressionOfAny.getNode(),
                prevNot.getNode(),
                prevIn.getNode(),
                getNode()
        );
    }
}
