/*
 * Represents the parser after an Or token has been shifted onto an expression, so the right
 * operand of the disjunction is expected next. Each visit method is one transition: it wraps the
 * incoming symbol in a new state whose prev is this one, so the states form a linked stack, and
 * the caller must continue with the state it gets back. Accepted symbols are the expression levels
 * from logical-and down to atomic, the prefix tokens Not, Minus and LPar, identifiers, the
 * aggregate keyword tokens and literal values. stack() exposes the operand and the Or token for
 * later reductions.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack shape: the node is the Or token and the state below must hold
 * an Expression, which stack() relies on when it reads that state's node.
 */
public class StateOr1 extends StackState<Or, StackState<Expression<?>, ? extends State>> {

    /**
     * Keeps the shared factory, the Or node and the state beneath it; every transition below
     * passes the same factory on through getFactory().
     */
    public StateOr1(SelectRules factory, Or node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny7(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot1(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis starts a nested operand; the new state keeps this one as prev so
        // the Or stays below the parenthesised part on the stack.
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$1(getFactory(), symbol, this);
    }

    /**
     * Symbols that none of these overrides handle fall back to the behaviour inherited from
     * StackState and State.
     */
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
     * Lists the stack contents from bottom to top: first the operand expression held by the
     * previous state, then the Or token, so after reading "a or" the list is [expression a, Or
     * token].
     */
    public List<Object> stack() {
        // The cast matches the prev type the constructor accepts, so getNode() on it yields the
        // left operand expression.
        StackState<Expression<?>, ? extends State> prevState = (StackState<Expression<?>, ? extends State>)getPrev();
        // The result depends only on the two nearest states.
        
        return Arrays.asList(prevState.getNode(), getNode());
    }
}
