/*
 * The bottom state of the select-expression parser: its stack slice is empty, and it moves to a
 * new state for each token or result that can begin the select list. Each shifting visit builds a
 * successor that carries the symbol and has this state as its predecessor, so the chain of
 * predecessors is the parse stack, and results built later come back here through the matching
 * visit. An end of input seen here means no symbol has been shifted, and it yields an empty list.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectExpression;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class State1 extends State {
    public State1(SelectRules factory) {
        super(factory);
    }

    /**
     * The list from CommaSeparated.Rules.is() is taken as the select list, and End is then
     * replayed on the state that list leads to, which decides how parsing finishes.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfSelectExpression(CommaSeparated.Rules.is()).visitEnd(symbol);
    }

    /**
     * These are the gotos for results: each returns a new state holding the value with this as
     * predecessor, and a state such as StateAdditiveExpressionOfAny1 later calls back into this
     * one when its rule completes.
     */
    public State visitArrayOfExpressionOfAny(Expression<?>[] symbol) {
        return new StateArrayOfExpressionOfAny1(getFactory(), symbol, this);
    }

    public State visitCommaSeparatedListOfSelectExpression(List<SelectExpression> symbol) {
        return new StateCommaSeparatedListOfSelectExpression1(getFactory(), symbol, this);
    }

    public State visitCommaSeparatedNonEmptyListOfSelectExpression(List<SelectExpression> symbol) {
        return new StateCommaSeparatedNonEmptyListOfSelectExpression1(getFactory(), symbol, this);
    }

    public State visitSelectExpression(SelectExpression symbol) {
        return new StateSelectExpression1(getFactory(), symbol, this);
    }

    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny1(getFactory(), symbol, this);
    }

    public State visitCase(Case symbol) {
        return new StateCase1(getFactory(), symbol, this);
    }

    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny1(getFactory(), symbol, this);
    }

    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * Not and Minus can open an expression here and lead to StateNot1 and StateMinus1; after an
     * additive expression the same symbols lead to StateNot3 and StateMinus3 instead.
     */
    public State visitNot(Not symbol) {
        return new StateNot1(getFactory(), symbol, this);
    }

    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny1(getFactory(), symbol, this);
    }

    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny1(getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny1(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
    }

    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    /**
     * Identifiers, parentheses and literals can each begin an operand, so each of them is shifted.
     */
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$1(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$1(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$1(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$1(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$1(getFactory(), symbol, this);
    }

    /**
     * Accepting Object here means any value visited as a plain Object can also start an operand.
     */
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue1(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse1(getFactory(), symbol, this);
    }

    /**
     * Returns an empty list because nothing lies below this state; other states list their own
     * slice, for example one node for StateAdditiveExpressionOfAny1.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[0]);
    }
}
