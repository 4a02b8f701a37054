/*
 * Parser state for the opening parenthesis that follows an expression and an In symbol, where a
 * parenthesised list of expressions begins. Its prev type fixes the stack below it as expression,
 * then In, then any state. That is why stack() can reach two levels down without casts. Tokens
 * that can start an expression shift into states specific to this list context, and finished items
 * or lists come back through the goto methods. A right parenthesis seen straight away is read as
 * an empty list.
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
 * The nested generic prev type means this state can only be built on top of an In state that
 * itself sits on an expression state.
 */
public class StateLPar94 extends StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> {

    public StateLPar94(SelectRules factory, LPar node, StackState<In, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * An RPar directly after the LPar means no item was read. The list nonterminal is built from
     * the no-argument CommaSeparated.Rules.is() and passed to this state's own list goto, and the
     * RPar is then replayed on the state that goto returns. The order matters, because the state
     * returned by the goto accepts the RPar, not this one.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {

        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    /**
     * There are two list gotos, this general one (which also receives the empty list from
     * visitRPar) and the non-empty one below. They lead to different states, so the two kinds of
     * list are handled separately afterwards.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {

        return new StateCommaSeparatedListOfExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {

        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * List items are full expressions, so every expression level and every token that can begin an
     * expression needs a transition from this state.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {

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

    /**
     * A parenthesis inside the list shifts StateLPar49 and not this class, because this class
     * requires an In state beneath it, while a state pushed here would have this LPar state as its
     * prev.
     */
    @Override
    public State visitLPar(LPar symbol) {

        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {

        return new StateIdentifier29(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "count") Token symbol) {

        return new StateToken$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "sum") Token symbol) {

        return new StateToken$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "avg") Token symbol) {

        return new StateToken$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "min") Token symbol) {

        return new StateToken$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named(value = "max") Token symbol) {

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
     * Reports the three nodes in stack order, from the left expression to the parenthesis.
     */
    public List<Object> stack() {
        // Each getPrev() is typed by the class's generic parameters, so reaching the expression
        // below the In needs no cast. A state built on a differently shaped chain would not
        // compile against this constructor.
        final StackState<In, StackState<Expression<?>, ? extends State>> inState = getPrev();
        final StackState<Expression<?>, ? extends State> exprState = inState.getPrev();
        return Arrays.asList(exprState.getNode(), inState.getNode(), getNode());
    }
}
