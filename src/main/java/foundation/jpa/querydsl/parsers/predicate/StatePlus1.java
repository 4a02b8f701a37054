/*
 * Parser state after a Plus that follows an expression, choosing the next state for the right-hand
 * operand of an addition. Unlike the Or states, it overrides no visit methods for Not or for
 * logical-and, relational or additive expressions. Those symbols fall to the handling inherited
 * from StackState. Each override builds a successor holding the incoming symbol, linked back to
 * this state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The node is the Plus symbol, and the predecessor holds the Expression to its left.
 */
public class StatePlus1 extends StackState<Plus, StackState<Expression<?>,?extends State>> {
    /**
     * The factory flows to every successor through getFactory(). The predecessor must be an
     * Expression state, or the cast in stack() fails.
     */
    public StatePlus1(QueryRules factory, Plus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }


    /**
     * A multiplicative expression is the widest operand accepted after Plus, so in "a + b * c" the
     * product is read as the right operand.
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny16(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * A Minus here is a prefix sign, as in "a + -b", leading to StateMinus1.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * A parenthesis lets a lower-precedence expression act as the operand, as in "a + (b or c)".
     */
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

    /**
     * Literal values go to successors numbered 1, in line with the unary and atomic states above.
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

    @SuppressWarnings("unchecked")
    @Override
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prevStack = (StackState<Expression<?>, ? extends State>)this.getPrev();
        return Arrays.asList(prevStack.getNode(), getNode());
    }
}
