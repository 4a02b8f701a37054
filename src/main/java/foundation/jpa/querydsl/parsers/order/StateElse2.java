/*
 * Parser state after Else has been shifted on top of a stack reading Case, Expression and a
 * UnaryOperator over expressions. It matches StateElse1 in shape but leads into successor states
 * numbered 2 and into StateExpressionOfAny67. No method here reduces. Each visit constructs the
 * successor state for its symbol with this object as prev, so the chain of states formed this way
 * is itself the parse stack.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Else;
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
import java.util.function.UnaryOperator;

/**
 * The three-level generic prev type mirrors the stack under Else. It lets stack() read each node
 * with its static type.
 */
public class StateElse2 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {

    public StateElse2(OrderRules factory, Else node, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A fully reduced expression after Else lands here as a goto. The new state keeps this one
        // as prev, so the entries under Else remain reachable beneath it.
        return new StateExpressionOfAny67(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase2(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // Not and Minus start unary forms. They are pushed unchanged, and the operand that follows
        // is parsed on top of them.
        return new StateNot2(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // LPar opens a nested expression. Its closing RPar is handled by states above StateLPar2,
        // not here.
        return new StateLPar2(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The @Named values on these parameters pick which token each method receives. Each token
        // shifts into its own numbered successor.
        return new StateToken$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // An Object arrives as a goto symbol, not from the input. The Double states show the
        // pattern: their reductions call visitObject on their prev.
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }

    /**
     * Returns the four nodes from the Case at index 0 up to this Else at index 3, reading each
     * level through getPrev.
     */
    public List<Object> stack() {
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> s1 = getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> s2 = s1.getPrev();
        StackState<Case, ? extends State> s3 = s2.getPrev();
        return Arrays.asList(new Object[]{s3.getNode(), s2.getNode(), s1.getNode(), getNode()});
    }
}
