/*
 * Parser state for a tilde that follows an expression, identical in stack shape and handler set to
 * StateTilda1 and StateTilda2. It differs only in its successors: here StateLPar92,
 * StateIdentifier64, StateMinus71, and states numbered 61 for literals, aggregate keywords and
 * unary and atomic expressions. Each handler pushes the symbol by building a successor that points
 * back to this state and shares its factory. Handlers for not, case and logical or relational
 * expressions are not overridden. stack() gives the left expression and the tilde, oldest first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The only constraint on the predecessor is that it holds an Expression; what lies below that
 * state does not matter to this class.
 */
public class StateTilda3 extends StackState<Tilda, StackState<Expression<?>, ? extends State>> {

    public StateTilda3(SelectRules factory, Tilda node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        // An additive expression after the tilde leads to StateAdditiveExpressionOfAny49, while a
        // multiplicative one goes to StateMultiplicativeExpressionOfAny51.
        return new StateAdditiveExpressionOfAny49(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny51(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny61(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus71(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis starts a nested group handled from StateLPar92.
        return new StateLPar92(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier64(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject61(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble61(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong61(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString61(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue61(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse61(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, oldest first.
    public List<Object> stack() {
        // The predecessor is cast raw to the expression state type, so its node can be read
        // without further casts.
        StackState<Expression<?>, ? extends State> expressionState = (StackState) getPrev();
        // There are always two entries, expression then tilde, and Arrays.asList makes the list
        // fixed-size.
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
