/*
 * Parser state for a left parenthesis that follows an Identifier: its node is the LPar and its
 * predecessor holds the Identifier. Every visit method receives the next symbol, which is either
 * an input token or the value of a finished reduction. It returns a new state that wraps that
 * symbol and links back to this one, so the chain of predecessor links is the parse stack. A right
 * parenthesis met directly after the LPar is handled by building an argument list first and then
 * passing the parenthesis on.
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
 * The predecessor type fixes the shape of the stack below: an Identifier directly under this LPar.
 */
public class StateLPar135 extends StackState<LPar, StackState<Identifier, ? extends State>> {
    public StateLPar135(SelectRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }


    /**
     * Reached only when the RPar comes straight after the LPar, because any other symbol would
     * already have pushed a state above this one.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The list from the no-argument CommaSeparated.Rules.is() is pushed first, then the same
        // RPar is replayed on the resulting list state, so the parenthesis closes a list in the
        // same state as when arguments were present.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
                .visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny12(getFactory(), symbol, this);
    }

    /**
     * A non-empty list reached by reduction goes to its own state, separate from the general list
     * state that visitRPar also uses.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase10(getFactory(), symbol, this);
    }



    /**
     * Each precedence level, from logical or down to atomic, has its own target; these run when a
     * reduction finishes and hands the built expression back to this state.
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }

    /**
     * Prefix operators Not and Minus are shifted here, so an argument may start with them.
     */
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

    /**
     * A nested LPar opens another level whose state sits on top, so that state, not this one,
     * receives the next symbols.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier29(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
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

    /**
     * Literal tokens are shifted by Java type: Object, Double, Long, String, True and False each
     * reach a separate state.
     */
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
     * Returns the symbols this state stands for, oldest first: the Identifier from the
     * predecessor, then this LPar.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        // The unchecked cast relies on the constructor, which accepts only a predecessor whose
        // node is an Identifier.
        StackState<Identifier, ? extends State> prev = (StackState<Identifier, ? extends State>) getPrev();
        // The returned list holds only two entries.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
