/*
 * Parser state reached when a '(' is pushed on top of an Identifier, which sits on a Dot, which
 * sits on an Expression. Inside these parentheses it accepts a comma-separated list of
 * expressions, which may be empty. A ')' directly after the '(' is first turned into an empty
 * list. Every visit returns a new state linked back to this one, so the prev chain is the parse
 * stack. The list goto leads to StateCommaSeparatedListOfExpressionOfAny31, which is specific to
 * this context. The expression and token targets are the same as in StateLPar297 and StateLPar333.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The nested type arguments record four stack levels: LPar, then Identifier, then Dot, then
 * Expression. Anything deeper is left open.
 */
public class StateLPar330
    extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>
{
    /**
     * prev must be the Identifier state whose own prev is a Dot state over an Expression state,
     * because stack() walks all three.
     */
    public StateLPar330(QueryRules factory,
                        LPar node,
                        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev)
    {
        super(factory, node, prev);
    }
    // A ')' right after '(' stands for an empty argument list.
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // The empty list goes through the list goto, creating
        // StateCommaSeparatedListOfExpressionOfAny31 over this state. The ')' is then passed to
        // that new state, and any UnexpectedInputException it throws propagates from here.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }
    /**
     * The target class here is what sets this context apart: after the list, the ')' is handled by
     * state 31 rather than 30 or 32.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny31(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) {
        // A non-empty list uses the same target class as the other list-taking '(' states.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    /**
     * From the expression levels down to the literals, every target matches those of StateLPar297
     * and StateLPar333. Arguments are therefore parsed the same way in all three contexts.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny9(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitCase(final Case symbol) {
        return new StateCase9(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny9(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny10(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitNot(final Not symbol) {
        return new StateNot13(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny11(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny18(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny20(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus29(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    /**
     * A nested '(' pushes StateLPar48 over this state; this state is used again only through a
     * goto after the inner group is reduced.
     */
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar48(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier27(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitToken$(@Named("count") final Token symbol) {
        return new StateToken$26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitToken$$(@Named("sum") final Token symbol) {
        return new StateToken$$26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitToken$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitToken$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitToken$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    /**
     * Each literal kind and each boolean symbol shifts to its own state.
     */
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse26(
            getFactory(),
            symbol,
            StateLPar330.this);
    }

    /**
     * Returns four nodes oldest first, [Expression, Dot, Identifier, LPar], in a fixed-size list
     * from Arrays.asList.
     */
    public List<Object> stack() {
        // The raw cast lets prev take its exact generic type. It holds because the constructor
        // only accepts that shape.
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state1 =
            ((StackState) getPrev());
        // Each getPrev() goes one level down; two hops from the Identifier state reach the
        // Expression state.
        final StackState<Dot, StackState<Expression<?>, ? extends State>> state2 = state1.getPrev();
        final StackState<Expression<?>, ? extends State> state3 = state2.getPrev();
        // The state below the expression is not returned.
        return Arrays.asList(
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            getNode());
    }
}
