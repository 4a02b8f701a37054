/*
 * Parser state for a left parenthesis that directly follows an Identifier, in the order-expression
 * parser. Each visit method returns a new state that holds the received symbol and links back to
 * this one, so the prev links form the parse stack while the factory passes through unchanged.
 * Between the parentheses it accepts an expression, a non-empty comma-separated list, or nothing.
 * The empty case goes through the list state before the RPar is handled. Its transitions match
 * StateLPar165 and StateLPar167 except for the list state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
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
 * prev is typed only as the state that holds the Identifier and says nothing about the symbols
 * below it.
 */
public class StateLPar17 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    public StateLPar17(OrderRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * If nothing was parsed before the RPar, the method builds the list state from
     * CommaSeparated.Rules.is() and then forwards the same RPar to it, so a list state handles the
     * closing parenthesis rather than this one.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // this state can accept both ExpressionOfAny and CommaSeparatedListOfExpressionOfAny, in this case will imply common rule
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // StateCommaSeparatedListOfExpressionOfAny2 is the list state used after a bare
        // Identifier; StateLPar165 and StateLPar167 use 16 and 17 at this point.
        return new StateCommaSeparatedListOfExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // A non-empty list lands in the same state as in StateLPar165 and StateLPar167.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // Each expression level, from ExpressionOfAny down to AtomicExpressionOfAny, has its own
        // goto state, so whatever level a reduction stops at can continue from this parenthesis.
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
        // A nested left parenthesis shifts into StateLPar49, and parsing inside it continues
        // there.
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The five Token visits are told apart only by the @Named value on the parameter (count,
        // sum, avg, min, max), and each leads to its own state.
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal symbols are shifted straight into leaf states, one class per literal type.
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
     * Returns the Identifier and then the left parenthesis, oldest first. The cast holds only
     * while the constructor's prev type is kept.
     */
    public List<Object> stack() {
        // Only one prev link is read, since this state covers just the Identifier and the
        // parenthesis.
        StackState<Identifier, ? extends State> identifierState = (StackState<Identifier, ? extends State>) getPrev();

        return Arrays.asList(
                identifierState.getNode(),
                getNode()
        );
    }
}
