/*
 * Parser state for "(" after an identifier, a dot and an expression, such as x.g(. It has the same
 * stack shape and the same targets as StateLPar276 except one: a possibly-empty argument list
 * moves to StateCommaSeparatedListOfExpressionOfAny29. Each visit method builds the next state
 * with this instance as its predecessor, so parsing walks forward by returning ever newer tops of
 * a linked stack. Every state built here gets this state's factory, and symbols without an
 * override fall to StackState.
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
 * The generic parameters encode the required stack below: an identifier state, under it a dot
 * state, under that an expression state.
 */
public class StateLPar278 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {

    /**
     * prev must be an identifier state over a dot state over an expression state.
     */
    public StateLPar278(OrderRules factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev) {
        // Node and predecessor are stored by StackState and read back through getNode and getPrev.
        super(factory, node, prev);
    }

    /**
     * Handles an empty pair of parentheses by first moving to the list state with the value from
     * CommaSeparated.Rules.is() called with no elements. The ")" is then handed to that new state
     * rather than being processed here. Reversing these two steps would process the ")" while this
     * state is still on top.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.<Expression<?>>is()).visitRPar(symbol);
    }

    /**
     * This is the one target that differs from StateLPar276, so the list continues in a state of
     * its own.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny29(getFactory(), symbol, this);
    }

    /**
     * A non-empty list bypasses the empty-list path and pushes its own state on top of this one.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * Expression results, from the widest level down to atomic, each get their own state over this
     * one.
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

    /**
     * A leading minus and a nested "(" each start a new state on top, so nesting grows the stack
     * one state per symbol.
     */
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
    public State visitToken$$$$$$(@Named(value="count") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named(value="sum") Token symbol) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named(value="avg") Token symbol) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named(value="min") Token symbol) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named(value="max") Token symbol) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Each literal visit pushes a state specific to the value's type, with this parenthesis
     * beneath it.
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
     * Returns [expression, dot, identifier, parenthesis] from the bottom up; with "x.g(" that is
     * [x, ., g, (].
     */
    public List<Object> stack() {
          // Steps down three levels in the order fixed by the class declaration: identifier, then
          // dot, then expression.
          StackState< Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifierState = getPrev();
          StackState< Dot, StackState<Expression<?>, ? extends State>> dotState = identifierState.getPrev();
          StackState< Expression<?>, ? extends State> expressionState = dotState.getPrev();
         // The list reads bottom-up with four entries, for example [x, ., g, (] for x.g(.
         return Arrays.asList(new Object[] {expressionState.getNode(),dotState.getNode(),identifierState.getNode(),getNode()});
     }
}
