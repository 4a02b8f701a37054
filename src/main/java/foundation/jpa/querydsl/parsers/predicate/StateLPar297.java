/*
 * Parser state reached when a '(' is pushed on top of an In node, which itself sits on an
 * Expression node. Each visit method either shifts a token or takes a reduced nonterminal, and
 * returns a new state whose prev is this one. The chain of prev links is therefore the parse
 * stack, and no state changes after it is built. Between these parentheses the parser accepts a
 * comma-separated list of expressions, which may be empty.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The type arguments record the stack below this state: LPar on top, then In, then Expression.
 * Anything under that is left open as "? extends State".
 */
public class StateLPar297
    extends StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>
{
    /**
     * prev must be the In state that was on top when '(' arrived, because stack() walks two levels
     * down from it.
     */
    public StateLPar297(
        final QueryRules factory,
        final LPar node,
        final StackState<In, StackState<Expression<?>, ? extends State>> prev)
    {
        super(factory, node, prev);
    }
    // A ')' right after '(' stands for an empty argument list.
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // The empty list goes through the list goto, giving a new list state with this one as its
        // prev. That state then receives the ')' and decides what follows, and any
        // UnexpectedInputException it throws reaches the caller unchanged.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }
    /**
     * Goto once the list between the parentheses has been reduced; visitRPar hands the ')' to the
     * state built here.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny30(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    /**
     * Goto for a list with at least one element. StateLPar330 and StateLPar333 use the same target
     * class.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    /**
     * Each expression level down to atomic maps to its own state. StateLPar330 and StateLPar333
     * use the same targets, so the parse inside continues through the same states whatever came
     * before the '('.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny9(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitCase(final Case symbol) {
        return new StateCase9(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny9(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny10(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitNot(final Not symbol) {
        return new StateNot13(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny11(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny18(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny20(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus29(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    /**
     * A nested '(' pushes StateLPar48 above this state; control comes back here only through a
     * goto once the inner group is reduced.
     */
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar48(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier27(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitToken$(@Named("count") final Token symbol) {
        return new StateToken$26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitToken$$(@Named("sum") final Token symbol) {
        return new StateToken$$26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitToken$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitToken$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitToken$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    /**
     * Literals arrive as Java values (Object, Double, Long, String), with separate True and False
     * symbols, and each shifts to its own state.
     */
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse26(
            getFactory(),
            symbol,
            StateLPar297.this);
    }

    /**
     * Returns the nodes oldest first, [Expression node, In node, LPar node]. Arrays.asList gives a
     * fixed-size list, so callers cannot add to it.
     */
    public List<Object> stack() {
        // The raw cast lets prev be assigned to its exact type. It holds because the constructor
        // only accepts a prev of that shape.
        StackState<In, StackState<Expression<?>, ? extends State>> state1 =
            ((StackState) getPrev());
        // The second hop down reaches the Expression state.
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        // The state below the expression is left out of the returned list.
        return Arrays.asList(
            state2.getNode(),
            state1.getNode(),
            getNode());
    }
}
