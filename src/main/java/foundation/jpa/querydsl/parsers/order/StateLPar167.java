/*
 * Parser state for a left parenthesis that follows an expression, a Dot and an Identifier, in the
 * order-expression parser. It works like StateLPar165: each visit returns a successor state that
 * holds the received symbol and points back to this one, forming the parse stack, and the factory
 * passes through unchanged. Inside the parentheses it accepts expression symbols or a
 * comma-separated list. An RPar right after the parenthesis goes through the list state first.
 * stack() follows three prev links to return the whole four-symbol sequence.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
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
 * prev holds the Identifier, its prev holds the Dot, and that one's prev holds the expression;
 * stack() reads all three along this chain.
 */
public class StateLPar167 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {

    public StateLPar167(OrderRules factory, LPar node,
            StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }


    /**
     * With nothing between the parentheses, the method builds the list state from
     * CommaSeparated.Rules.is() and then passes the RPar to that state, so the closing parenthesis
     * is handled by the new list state and not by this one.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // this state can accept both ExpressionOfAny and CommaSeparatedListOfExpressionOfAny, in this case will imply common rule
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // StateCommaSeparatedListOfExpressionOfAny17 is the one successor class unique to this Dot
        // and Identifier prefix. The non-empty list and all expression transitions are shared with
        // StateLPar165 and StateLPar17.
        return new StateCommaSeparatedListOfExpressionOfAny17(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // Each expression level, from full expression down to atomic, gets its own successor, so a
        // reduction that stops at any level can carry on from this parenthesis.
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
        // Not and Minus start a prefix expression inside the parentheses; they are shifted into
        // StateNot14 and StateMinus30.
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
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The five Token visits differ only in the @Named value on the parameter (count, sum, avg,
        // min, max) and in the state class they lead to.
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
        // The literals Object, Double, Long, String, True and False are each shifted into their
        // own state numbered 27.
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
     * Returns the four symbols this state covers, oldest first: expression, Dot, Identifier, left
     * parenthesis.
     */
    public List<Object> stack() {
        // No cast is needed: getPrev() returns the Identifier state's full generic type.
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifierState = getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = identifierState.getPrev();
        // The expression node that the Dot and Identifier follow lies three cells below this
        // state.
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();

        return Arrays.asList(
                exprState.getNode(),
                dotState.getNode(),
                identifierState.getNode(),
                getNode()
        );
    }
}
