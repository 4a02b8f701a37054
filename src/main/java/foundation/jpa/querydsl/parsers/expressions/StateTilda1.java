/*
 * Holds the parser stack after a Tilda token pushed on top of an expression, the point where
 * whatever follows the tilde begins. Its handlers accept additive, multiplicative, unary and
 * atomic expressions together with minus, parentheses, identifiers, aggregate keywords and
 * literals, each wrapped in a new state that points back to this one. Logical, relational, not and
 * case handlers are not overridden here, so those symbols get whatever the inherited handling
 * does. stack() lists the expression and the tilde.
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
 * Only one layer of shape is fixed: an Expression directly under the Tilda, with any state below
 * it.
 */
public class StateTilda1 extends StackState<Tilda, StackState<Expression<?>, ? extends State>> {

    public StateTilda1(SelectRules factory, Tilda node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        // Additive is the highest level accepted after the tilde here, whereas the Then states
        // also take logical and relational expressions.
        return new StateAdditiveExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis goes to StateLPar26; StateTilda2 and StateTilda3 send it to
        // StateLPar59 and StateLPar92.
        return new StateLPar26(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literals are dispatched by Java type to StateObject12, StateDouble12, StateLong12 and
        // StateString12; true and false arrive as tokens.
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue12(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse12(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, oldest first.
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> expressionState = (StackState) getPrev();
        // Two nodes, oldest first: the expression left of the tilde, then the tilde; the list is
        // fixed-size.
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
