/*
 * Parser state reached when a '(' is pushed directly on top of a Not symbol. It has no list gotos
 * and no visitRPar override, so the parentheses must hold exactly one expression. Shifted tokens
 * and reduced nonterminals each yield a new state with this one as prev, forming the parse stack.
 * Its targets (StateExpressionOfAny6, StateCase3 and so on) differ from those of the list-taking
 * '(' states. The parse after a reduction here therefore follows the negated-group path, not the
 * argument-list path.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The type arguments say that only a Not state is known to lie directly below this '('.
 */
public class StateLPar3
    extends StackState<LPar, StackState<Not, ? extends State>>
{
    /**
     * prev must be the Not state that was on top when '(' was shifted, because stack() reads its
     * node.
     */
    public StateLPar3(
        final QueryRules factory,
        final LPar node,
        final StackState<Not, ? extends State> prev)
    {
        super(factory, node, prev);
    }
    /**
     * Goto once the whole parenthesised content is reduced to one expression. The new state, not
     * this one, deals with the closing ')'.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny6(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitCase(final Case symbol) {
        return new StateCase3(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    /**
     * A second Not can follow straight away. It pushes StateNot4 over this state, so negations
     * nest one level per symbol.
     */
    @Override
    public State visitNot(final Not symbol) {
        return new StateNot4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus5(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    /**
     * A nested '(' pushes StateLPar5, which differs from the StateLPar48 used inside argument
     * lists.
     */
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar5(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitToken$(@Named("count") final Token symbol) {
        return new StateToken$4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitToken$$(@Named("sum") final Token symbol) {
        return new StateToken$$4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitToken$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitToken$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitToken$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    /**
     * Literal values and the True and False symbols each shift to a dedicated state with this one
     * below.
     */
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse4(
            getFactory(),
            symbol,
            StateLPar3.this);
    }

    /**
     * Returns [not, (], with the oldest symbol first. The state below 'not' is not included.
     */
    public List<Object> stack() {
        // The raw cast assigns prev to its exact type. This holds because the constructor accepts
        // only a StackState over Not.
        StackState<Not, ? extends State> state1 = (StackState) getPrev();
        // Arrays.asList returns a fixed-size list of the two nodes, the Not first.
        return Arrays.asList(
            state1.getNode(),
            getNode());
    }
}
