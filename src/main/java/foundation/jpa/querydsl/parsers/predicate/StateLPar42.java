/*
 * Handles an opening parenthesis read directly after an Identifier, where a comma-separated list
 * of expressions can follow. Each visit method wraps the incoming symbol in a successor state that
 * points back to this one and returns it, so the caller continues from the new top of the chain.
 * Unlike the states after Not or Token, this one also accepts a whole list, in a general and a
 * non-empty form, and a closing parenthesis right away. Its successors belong to another family
 * than those of StateLPar39 or StateLPar43; a nested parenthesis, for example, leads to
 * StateLPar48 rather than StateLPar5.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The predecessor must be a state whose node is an Identifier; stack() casts getPrev() to that
 * type.
 */
public class StateLPar42 extends StackState<LPar, StackState<Identifier, ? extends State>> {
    /**
     * Passes factory, parenthesis and Identifier state to the superclass and does nothing else.
     */
    public StateLPar42(final QueryRules factory, final LPar node, final StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A closing parenthesis right after the opening one means no expressions were given. The
     * method first pushes the list that CommaSeparated.Rules.is() returns when called without
     * arguments, through visitCommaSeparatedListOfExpressionOfAny, and then replays the same RPar
     * on the resulting list state. That order matters: calling visitRPar on this state again would
     * recurse without end. An UnexpectedInputException comes from the list state's visitRPar.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    /**
     * Both the empty list built in visitRPar and any list handed in by a caller arrive here and
     * move to StateCommaSeparatedListOfExpressionOfAny4.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * The non-empty list form has its own successor, separate from the one the general list uses.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * A single expression moves to StateExpressionOfAny9, not to the successors the Not or Token
     * parenthesis states use.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(final Case symbol) {
        return new StateCase9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol) {
        return new StateNot13(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus29(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
    }

    /**
     * A nested opening parenthesis goes to StateLPar48, so nesting inside this list keeps its own
     * family of states.
     */
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(final @Named("count") Token symbol) {
        return new StateToken$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(final @Named("sum") Token symbol) {
        return new StateToken$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol) {
        return new StateObject26(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble26(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong26(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString26(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue26(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse26(getFactory(), symbol, this);
    }

    /**
     * Returns [Identifier node, LPar node], predecessor first; the cast above relies on the
     * predecessor type fixed by the constructor. The list from Arrays.asList is fixed-size.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked")
        final StackState<Identifier, ? extends State> previous = (StackState<Identifier, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }
}
