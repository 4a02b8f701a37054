/*
 * Parser state reached after an expression, a Dot, an Identifier and an opening parenthesis, the
 * shape of a call written as expr.name( with its arguments still to come. Each visit wraps its
 * input in a new state linked back to this one through prev and returns it. Arguments are
 * collected as a comma-separated list of expressions. A closing parenthesis seen immediately is
 * handled by first producing a list with no elements and then passing the RPar on to that list
 * state. stack() goes three prev links deep to recover all four symbols.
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

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic bound on prev encodes the exact stack shape Expression, Dot, Identifier,
 * LPar, which lets stack() call getPrev() three times without casts.
 */
public class StateLPar331 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<com.querydsl.core.types.Expression<?>, ? extends State>>>> {

    public StateLPar331(
        SelectRules factory,
        LPar node,
        StackState<Identifier, StackState<Dot, StackState<com.querydsl.core.types.Expression<?>, ? extends State>>> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * For input such as a.b() the RPar arrives with nothing between the parentheses. The list
     * nonterminal is first built by CommaSeparated.Rules.is() with no arguments and entered
     * through visitCommaSeparatedListOfExpressionOfAny. The same RPar is then replayed on the
     * resulting state. The order matters because the RPar belongs after the list. An
     * UnexpectedInputException from the replay propagates to the caller.
     */
    @Override
    public State visitRPar(RPar symbol) throws foundation.rpg.parser.UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    /**
     * A finished argument list goes to StateCommaSeparatedListOfExpressionOfAny31. StateLPar334
     * uses state 32 here, so the list state depends on whether the call had a receiver expression.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny31(getFactory(), symbol, this);
    }

    /**
     * The non-empty list shares StateCommaSeparatedNonEmptyListOfExpressionOfAny1 with
     * StateLPar334, so both call forms continue a longer argument list through the same state.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * Argument expressions go to targets numbered 10 and up, the same ones StateLPar334 uses, not
     * those StateLPar3 uses for a plain parenthesised expression. This keeps an argument's grammar
     * context apart from that of a bracketed sub-expression.
     */
    @Override
    public State visitExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot14(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A parenthesis opened inside an argument, as in a.b((c)), pushes StateLPar49 over this
        // state.
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier29(getFactory(), symbol, this);
    }

    /**
     * Aggregate keywords inside arguments, such as a.b(count(x)), push their own Token states
     * numbered 27.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject27(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }

    /**
     * For a.b( the walk finds a in stack3, the Dot in stack2 and the Identifier b in stack1, and
     * the list comes back bottom first as [a, Dot, b, LPar].
     */
    public List<Object> stack() {
        StackState<Identifier, StackState<Dot, StackState<com.querydsl.core.types.Expression<?>, ? extends State>>> stack1 = getPrev();
        StackState<Dot, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> stack2 = stack1.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> stack3 = stack2.getPrev();
        // Only these four symbols make up this position.
        return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
    }
}
