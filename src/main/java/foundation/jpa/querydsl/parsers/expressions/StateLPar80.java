/*
 * Handles the parser's next input after an identifier followed by "(", where a comma-separated
 * list of expressions is expected before a ")". Each visit method wraps the arriving symbol or
 * reduced value in a new state whose previous state is this one, and returns that new state, so
 * the prev links form the parse stack, newest first. A ")" is the only input not pushed as it is:
 * an argument list is pushed first and the ")" is then passed on.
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
 * The second type parameter requires the state below to hold an Identifier, so this state can only
 * be built on top of one.
 */
public class StateLPar80 extends StackState<LPar, StackState<Identifier, ? extends State>> {
    public StateLPar80(SelectRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * With no expression read between "(" and ")", the list from CommaSeparated.Rules.is() is
     * pushed through visitCommaSeparatedListOfExpressionOfAny, and the ")" then goes to the state
     * that call returns; an UnexpectedInputException thrown there reaches the caller unchanged.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return this.visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    /**
     * The ")" shortcut in visitRPar ends up here too, so a call with no arguments continues from
     * the same kind of state as a list reduced normally.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny6(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * Each expression level, from a full expression down to an atomic one, has its own target
     * state, so the level that was reduced decides what comes next.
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

    /**
     * A leading "not" or "-" is pushed as an operator symbol, and the operand is then read in the
     * state returned here.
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
     * A nested "(" opens StateLPar49, so parenthesized sub-expressions stack up one state per
     * level.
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
        // Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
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
     * Each literal kind (Object, Double, Long, String, True, False) gets its own state, numbered
     * 27 like the aggregate keyword states.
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
     * Returns the two symbols this state stands for, the identifier and then the "(".
     */
    public List<Object> stack() {
        // getPrev() is typed as the identifier's state, so getNode() on it returns the Identifier
        // without a cast.
        StackState<Identifier, ? extends State> prevStack = getPrev();
        // Arrays.asList returns a fixed-size list, so adding or removing entries throws
        // UnsupportedOperationException.
        return Arrays.asList(prevStack.getNode(), getNode());
    }
}
