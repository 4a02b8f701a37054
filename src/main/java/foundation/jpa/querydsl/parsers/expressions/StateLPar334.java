/*
 * Parser state reached when an opening parenthesis follows an Identifier directly, the shape of a
 * call written as name( with no receiver expression. Each visit method accepts a shifted symbol or
 * reduced value by creating a new state whose prev is this one, and returns it as the next current
 * state. Arguments form a comma-separated list of expressions; an immediate RPar first yields a
 * list with no elements. Apart from the list state it builds, every transition matches
 * StateLPar331, so the arguments follow the same grammar in both call forms. stack() reports the
 * Identifier and the LPar.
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

import java.util.Arrays;
import java.util.List;

/**
 * Prev is typed to hold an Identifier, which stack() relies on when it reads the name back.
 */
public class StateLPar334 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    public StateLPar334(
        SelectRules factory,
        LPar node,
        StackState<Identifier, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * For f() the closing parenthesis comes with no arguments. The list is first produced by the
     * zero-argument CommaSeparated.Rules.is() and entered as
     * StateCommaSeparatedListOfExpressionOfAny32. The RPar is then handed to that new state;
     * reversing the steps would deliver the RPar before any list exists.
     */
    @Override
    public State visitRPar(RPar symbol) throws foundation.rpg.parser.UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    /**
     * State 32 is the one target where this class differs from StateLPar331, which uses 31. It
     * keeps the completed argument list of a plain name call in a state of its own.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny32(getFactory(), symbol, this);
    }

    /**
     * Non-empty lists share state 1 with the receiver form, as.b(...).
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * For a call such as f(a + 1), the reduced ExpressionOfAny for a + 1 is pushed here as
     * StateExpressionOfAny10.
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

    /**
     * A negated argument, as in f(not x), pushes StateNot14, just as a Minus in f(-1) pushes
     * StateMinus30 further down.
     */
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

    /**
     * Nested parentheses in an argument, as in f((a)), push StateLPar49.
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
     * For f( the result is [f identifier, LPar], bottom first.
     */
    public List<Object> stack() {
        StackState<Identifier, ? extends State> stack1 = getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
