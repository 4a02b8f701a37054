/*
 * Parser state reached when a '(' is pushed directly on top of an Identifier. Inside these
 * parentheses it accepts a comma-separated list of expressions, which may be empty. A bare ')'
 * first turns into an empty list. Each visit builds a new state whose prev is this one, so the
 * links form the parse stack and nothing here is changed afterwards. Only the list goto, to
 * StateCommaSeparatedListOfExpressionOfAny32, sets this context apart from StateLPar297 and
 * StateLPar330. All other targets are shared with them.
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
 * The type arguments record only the Identifier directly below; deeper levels are left open.
 */
public class StateLPar333
    extends StackState<LPar, StackState<Identifier, ? extends State>>
{
    /**
     * prev must be the Identifier state that was on top when '(' was shifted, because stack()
     * reads its node.
     */
    public StateLPar333(QueryRules factory,
                        LPar node,
                        StackState<Identifier, ? extends State> prev)
    {
        super(factory, node, prev);
    }
    // A ')' right after '(' stands for an empty argument list.
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // The empty list goes through the list goto, giving
        // StateCommaSeparatedListOfExpressionOfAny32 over this state, and that state receives the
        // ')'. An UnexpectedInputException from it passes straight out.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }
    /**
     * State 32 handles what follows the list here, while 30 and 31 do the same after the other '('
     * contexts.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny32(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    /**
     * A non-empty list reuses the target class shared by all the list-taking '(' states.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    /**
     * The expression targets are identical to those in StateLPar297 and StateLPar330, so each
     * argument is parsed through the same states.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny9(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitCase(final Case symbol) {
        return new StateCase9(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny9(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny10(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitNot(final Not symbol) {
        return new StateNot13(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny11(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny18(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny20(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus29(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    /**
     * A nested '(' pushes StateLPar48; this state is reached again only through a goto after the
     * inner group is reduced.
     */
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar48(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier27(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitToken$(@Named("count") final Token symbol) {
        return new StateToken$26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitToken$$(@Named("sum") final Token symbol) {
        return new StateToken$$26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitToken$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitToken$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitToken$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    /**
     * Literal values and the True and False symbols each shift to a dedicated state.
     */
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse26(
            getFactory(),
            symbol,
            StateLPar333.this);
    }

    /**
     * Returns [identifier, (], with the oldest symbol first. The state below the identifier is not
     * included.
     */
    public List<Object> stack() {
        // The raw cast gives prev its exact type. It holds because the constructor only accepts a
        // StackState over Identifier.
        final StackState<Identifier, ? extends State> state1 = ((StackState) getPrev());
        // Arrays.asList returns a fixed-size two-element list.
        return Arrays.asList(
            state1.getNode(),
            getNode());
    }
}
