/*
 * Starting state of the predicate parser, holding nothing on the stack. Each accepted symbol is
 * shifted by creating a new state that keeps the symbol and this state as its predecessor, so the
 * chain of states forms the parse stack. Reductions later pop back to this state and call one of
 * its grammar-value visitors to move on. End is not overridden, so input that reaches End while
 * still in this state is rejected by the inherited default.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Predicate;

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
 * Accepts the tokens that can open a predicate: CASE, NOT, a minus sign, a left parenthesis,
 * identifiers, the five Token$ kinds and literals. It also accepts the grammar values that
 * reductions return to it.
 */
public class State1 extends State {

    public State1(QueryRules factory) {
        super(factory);
    }

    /**
     * Goto step: a complete Predicate handed back by a reduction is kept in StatePredicate1, with
     * this state below it.
     */
    @Override
    public State visitPredicate(Predicate node) {
        return new StatePredicate1(getFactory(), node, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> node) {
        return new StateExpressionOfAny1(getFactory(), node, this);
    }

    @Override
    public State visitCase(Case node) {
        return new StateCase1(getFactory(), node, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> node) {
        return new StateLogicalOrExpressionOfAny1(getFactory(), node, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> node) {
        return new StateLogicalAndExpressionOfAny1(getFactory(), node, this);
    }

    /**
     * A leading NOT and a leading minus are both shifted here. Later states such as
     * StateAdditiveExpressionOfAny1 move to different state classes for the same symbols, because
     * their position in the grammar differs.
     */
    @Override
    public State visitNot(Not node) {
        return new StateNot1(getFactory(), node, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> node) {
        return new StateRelationalExpressionOfAny1(getFactory(), node, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> node) {
        return new StateAdditiveExpressionOfAny1(getFactory(), node, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> node) {
        return new StateMultiplicativeExpressionOfAny1(getFactory(), node, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> node) {
        return new StateUnaryExpressionOfAny1(getFactory(), node, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> node) {
        return new StateAtomicExpressionOfAny1(getFactory(), node, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue1(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse1(getFactory(), symbol, this);
    }

    /**
     * Returns the symbols held by this state, which is none for the start state. Deeper states
     * list their stored nodes from bottom to top, as StateAdditiveExpressionOfAny10 does with lhs,
     * operator and rhs.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[0]);
    }
}
