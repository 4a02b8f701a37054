/*
 * Parser state for the "(" that opens the value list of an "expression not in ( ... )" form, with
 * the In, Not and expression states stacked beneath it. Most visits move to a successor that takes
 * this object as its predecessor. The two list visits accept the parsed comma-separated contents.
 * A ")" that comes at once is handled in two steps: the code first moves on the list from
 * CommaSeparated.Rules.is(), which takes no input, then hands the ")" to the state that results.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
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
 * Four levels of nested type parameters pin down the exact stack shape. This lets stack() step
 * down through the In, Not and expression states with statically typed getPrev() calls.
 */
public class StateLPar141 extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> {
    public StateLPar141(
            OrderRules factory,
            LPar node,
            StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev
    ) {
        // Keeps the factory, the parenthesis and the In state for later reads through
        // getFactory(), getNode() and getPrev().
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(
            RPar symbol
    ) throws UnexpectedInputException {
        // No expression has been read before this ")", so the list from CommaSeparated.Rules.is()
        // stands in its place. Visiting that list first pushes
        // StateCommaSeparatedListOfExpressionOfAny13, and the ")" is then given to that new state.
        // Any UnexpectedInputException it raises propagates to the caller.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(
            List<Expression<?>> symbol
    ) {
        // The list state pushed here depends on context: StateLPar143 uses
        // StateCommaSeparatedListOfExpressionOfAny14 for the same symbol. As a result, the ")"
        // that follows is handled with the "not in" prefix still known.
        return new StateCommaSeparatedListOfExpressionOfAny13(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(
            List<Expression<?>> symbol
    ) {
        // Unlike the list visit, a non-empty list goes to
        // StateCommaSeparatedNonEmptyListOfExpressionOfAny1, the same class StateLPar143 uses.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // The expression-level targets here (numbered 10, 11, 12, 19, 21, 27 and so on) differ
        // from those of StateLPar14 and StateLPar140. They match StateLPar143 one for one, so only
        // the list state tells these two contexts apart.
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot14(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A nested "(" inside the list pushes StateLPar49, so parenthesized values stack on top of
        // this prefix.
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(
            @Named("count") Token symbol
    ) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(
            @Named("sum") Token symbol
    ) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(
            @Named("avg") Token symbol
    ) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(
            @Named("min") Token symbol
    ) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(
            @Named("max") Token symbol
    ) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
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
     * Returns the four symbols of "expression not in (" from the deepest up. The order must match
     * the rule's parameter order.
     */
    public List<Object> stack() {
        // Each getPrev() step removes one symbol; the typed chain ensures they come in the order
        // In, Not, then the expression state.
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> inState = getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = inState.getPrev();
        StackState<Expression<?>, ? extends State> expressionState = notState.getPrev();
        return Arrays.asList(
                expressionState.getNode(),
                notState.getNode(),
                inState.getNode(),
                getNode()
        );
    }
}
