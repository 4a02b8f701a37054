/*
 * Parser state for a left parenthesis that follows an expression, Not and In, in that order, in
 * the order-expression parser. Each visit returns a new state that holds the received symbol and
 * has this state as prev, so the prev links are the parse stack and the factory flows unchanged
 * into every successor. Besides the expression symbols, it accepts an empty or a non-empty
 * comma-separated list. An RPar that comes directly after the parenthesis is routed through the
 * list state first. stack() walks three links back to return the four symbols it covers.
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
 * The nested generic type records the whole prefix: prev is the In state, whose prev is the Not
 * state, whose prev holds the expression; stack() relies on this to read them without casts.
 */
public class StateLPar165 extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> {

    public StateLPar165(OrderRules factory, LPar node,
            StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * An RPar right after the parenthesis means no list was parsed. The method first moves to the
     * list state with the value from CommaSeparated.Rules.is(), then hands the same RPar to that
     * new state, so the list state consumes the closing parenthesis. The two steps must stay in
     * this order. An UnexpectedInputException from the second call passes out unchanged.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // this state can accept both ExpressionOfAny and CommaSeparatedListOfExpressionOfAny, in this case will imply common rule
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // StateCommaSeparatedListOfExpressionOfAny16 is particular to this prefix, while
        // StateLPar167 and StateLPar17 use 17 and 2. It is the only successor that differs among
        // these three states.
        return new StateCommaSeparatedListOfExpressionOfAny16(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // A non-empty list goes to the same StateCommaSeparatedNonEmptyListOfExpressionOfAny1 as
        // in StateLPar167 and StateLPar17.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // Every successor from here down is the same class that StateLPar167 and StateLPar17
        // choose for the same symbol.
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
        // A nested left parenthesis shifts into StateLPar49, so parsing inside it starts from that
        // state.
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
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

    public List<Object> stack() {
        // Each getPrev() steps one cell down the stack: from the In state, to the Not state, to
        // the expression state.
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> inState = getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = inState.getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();

        // The list runs oldest first: expression, Not, In, then this LPar; Arrays.asList makes it
        // fixed-size.
        return Arrays.asList(
                exprState.getNode(),
                notState.getNode(),
                inState.getNode(),
                getNode()
        );
    }
}
