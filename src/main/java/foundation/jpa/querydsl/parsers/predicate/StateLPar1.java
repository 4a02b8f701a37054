/*
 * Parser state after an opening parenthesis that may sit on top of any state. Each visit method
 * pushes a new state chosen by the kind of symbol that arrives next. Raw symbols (Not, Minus, a
 * nested LPar, identifiers, the count, sum, avg, min and max tokens, numbers, strings, booleans
 * and other objects) each have their own successor, and so does the expression value of every
 * precedence level. Every new state keeps this one as prev, so the chain grows one link per symbol
 * and the parenthesis stays beneath whatever is parsed inside it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The prev is typed as plain State, so nothing about the state below can be relied on here, unlike
 * the states whose prev type fixes the symbol beneath.
 */
public class StateLPar1
        extends StackState<LPar,State> {

    public StateLPar1(QueryRules factory, LPar node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Expression<?> arrives through several visit methods. The method called, not the argument's
     * type, decides which expression level is recorded, so these overrides cannot be merged into
     * one.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol)  {
        return new StateExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol)  {
        return new StateCase3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol)  {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol)  {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol)  {
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol)  {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)  {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)  {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)  {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol)  {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)  {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A nested parenthesis pushes StateLPar5 over this one, so input like ((a)) adds one LPar link
     * for each opening parenthesis.
     */
    @Override
    public State visitLPar(LPar symbol)  {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)  {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol)  {
        return new StateToken$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol)  {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol)  {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol)  {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol)  {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Literal values each go to their own state. Object is a separate visit from Double, Long and
     * String, which are reached through their own methods.
     */
    @Override
    public State visitObject(Object symbol)  {
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)  {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)  {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)  {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol)  {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol)  {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * Returns only the parenthesis node. The state below is not included, since the parenthesis
     * can follow any state.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
