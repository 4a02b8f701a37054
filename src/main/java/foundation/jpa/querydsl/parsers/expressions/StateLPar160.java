/*
 * Parser state reached after a token and an opening parenthesis, where one expression is expected
 * inside. Visit methods shift terminals or take gotos for reduced nonterminals by creating a state
 * linked back to this one, which builds the parse stack. No RPar or list transition is overridden
 * here, unlike the identifier-and-parenthesis state. Only a completed ExpressionOfAny leads to a
 * state specific to this class. Every other transition targets the same states as the sibling
 * classes of this shape.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The previous state must hold a Token. This stack shape is what separates this state from the one
 * entered after an identifier.
 */
public class StateLPar160 extends StackState<LPar, StackState<Token, ? extends State>> {

    /**
     * Creates a new <code>LPar</code> state.
     *
     * @param factory <code>SelectRules</code> object.
     * @param node <code>LPar</code> new node object.
     * @param prev previous state.
     */
    public StateLPar160(SelectRules factory, LPar node, StackState<Token, ? extends State> prev) {
        // Stores the factory, node and prev link. Successors reuse getFactory(), so one
        // SelectRules instance serves the whole stack.
        super(factory, node, prev);
    }

    /**
     * This target is the only transition that differs among the sibling Token-then-LPar states. It
     * lets the parser continue differently in this context once the whole inner expression has
     * been reduced.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny78(getFactory(), symbol, this);
    }

    /**
     * Partially reduced operands and nested constructs go to shared states. Until a full
     * ExpressionOfAny is reduced, their handling does not depend on the token below the
     * parenthesis.
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "count") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * The literal terminals that follow each shift into a shared state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * Returns the preceding token and this parenthesis, in that order.
     */
    public List<Object> stack() {
        // The class declaration types the previous state as a Token state, so its node is the
        // preceding token.
        var parent = getPrev();
        // Arrays.asList yields a fixed-size two-element list, so callers cannot add or remove
        // entries.
        return Arrays.asList(parent.getNode(), getNode());
    }
}
