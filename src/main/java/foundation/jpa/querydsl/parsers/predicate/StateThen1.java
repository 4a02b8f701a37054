/*
 * Represents the parser position right after Then, with the expression before Then beneath it and
 * the When entry below that. Every visit method shifts: it builds a new state for the incoming
 * symbol with this as its prev, so the When, expression, Then chain stays intact underneath.
 * Expression values of each precedence level, prefix symbols, named tokens and literals are all
 * handled this way. stack() reads two levels down the chain to report the three entries in order.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments require prev to hold an Expression and prev's prev to hold a When;
 * stack() relies on both.
 */
public class StateThen1 extends StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> {

    public StateThen1(QueryRules factory, Then node, StackState<Expression<?>, StackState<When, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Expression values at each level, from the full expression down to atomic ones, are each
     * shifted into their own successor state with this as prev.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny58(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase58(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny58(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny62(getFactory(), symbol, this);
    }

    /**
     * Not, Minus and LPar are accepted directly here, so the part after Then may begin with one of
     * them.
     */
    @Override
    public State visitNot(Not symbol) {
        return new StateNot67(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny66(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny94(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny104(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny127(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus153(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny127(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar190(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$127(getFactory(), symbol, this);
    }

    /**
     * Literals are shifted too. When a String state reduces with this state as its prev, its
     * result arrives here and is placed in a new StateObject127 above Then.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject127(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble127(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong127(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString127(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue127(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse127(getFactory(), symbol, this);
    }

    /**
     * Takes the expression from prev and the When from prev's prev, returning them bottom to top;
     * for a stack shaped When e Then, the list is [when node, e, then node].
     */
    public List<Object> stack() {
        final StackState<Expression<?>, StackState<When, ? extends State>> expression = getPrev();
        final StackState<When, ? extends State> when = expression.getPrev();
        return Arrays.asList(when.getNode(), expression.getNode(), getNode());
    }
}
