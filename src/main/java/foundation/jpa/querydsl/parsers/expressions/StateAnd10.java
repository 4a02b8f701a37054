/*
 * Models the parser position where an And has been read after a complete expression and the
 * right-hand operand must follow. Every visit method answers one incoming symbol kind by creating
 * a successor state that receives the shared factory, the symbol and this object as its previous
 * link, which chains the states into the parse stack. The successor numbers differ from the other
 * And states, so this position leads into its own branch of the state graph, and stack() exposes
 * the top two chain entries.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Restricting prev to a state whose node is an Expression is what makes the cast in stack() hold.
 */
public class StateAnd10 extends StackState<And, StackState<Expression<?>, ? extends State>> {
    /**
     * The constructor only forwards to StackState; prev must be the state carrying the left
     * operand.
     */
    public StateAnd10(SelectRules factory, And node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduced operands at the relational, additive, multiplicative, unary and atomic levels go to
     * distinct successors, so the operand's level remains visible on the stack.
     */
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny113(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny95(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny105(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny128(getFactory(), symbol, this);
    }

    /**
     * A Minus or LPar starts a fresh right operand rather than finishing one, and its state links
     * back here.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus154(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar191(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier134(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$128(getFactory(), symbol, this);
    }

    /**
     * Every literal type, from Object through False, has a dedicated successor state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject128(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble128(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong128(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString128(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue128(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse128(getFactory(), symbol, this);
    }

    /**
     * Yields the left expression followed by the And node, oldest first; the list from
     * Arrays.asList is fixed-size.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(new Object[]{previous.getNode(), getNode()});
    }
}
