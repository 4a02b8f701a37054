/*
 * Parser state for an Equal that follows an expression, in the context whose successors are the
 * 150, 168, 206, 247, 296 and 215 classes. A visit wraps the incoming symbol in its successor,
 * links that successor back to this object, and returns it as the new top. stack() reads the
 * expression and the Equal back through the prev link, bottom first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Equal;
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
 * The typed prev guarantees that the entry under this Equal holds an Expression.
 */
public class StateEqual6 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {
    /**
     * factory travels unchanged to every successor through getFactory(). prev must be the
     * expression state.
     */
    public StateEqual6(OrderRules factory, Equal node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Right-hand expressions are told apart by precedence level, and each level moves to a
     * different numbered state.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> $symbol) {
        return new StateAdditiveExpressionOfAny150(getFactory(), $symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> $symbol) {
        return new StateMultiplicativeExpressionOfAny168(getFactory(), $symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> $symbol) {
        return new StateUnaryExpressionOfAny206(getFactory(), $symbol, this);
    }

    /**
     * Minus and LPar start a new operand to the right of the Equal.
     */
    @Override
    public State visitMinus(Minus $symbol) {
        return new StateMinus247(getFactory(), $symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> $symbol) {
        return new StateAtomicExpressionOfAny206(getFactory(), $symbol, this);
    }

    @Override
    public State visitLPar(LPar $symbol) {
        return new StateLPar296(getFactory(), $symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier $symbol) {
        return new StateIdentifier215(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token $symbol) {
        return new StateToken$$$$$$206(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token $symbol) {
        return new StateToken$$$$$$$206(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token $symbol) {
        return new StateToken$$$$$$$$206(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token $symbol) {
        return new StateToken$$$$$$$$$206(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token $symbol) {
        return new StateToken$$$$$$$$$$206(getFactory(), $symbol, this);
    }

    /**
     * Each literal value is kept as the node of a successor of the same kind.
     */
    @Override
    public State visitObject(Object $symbol) {
        return new StateObject206(getFactory(), $symbol, this);
    }

    @Override
    public State visitDouble(Double $symbol) {
        return new StateDouble206(getFactory(), $symbol, this);
    }

    @Override
    public State visitLong(Long $symbol) {
        return new StateLong206(getFactory(), $symbol, this);
    }

    @Override
    public State visitString(String $symbol) {
        return new StateString206(getFactory(), $symbol, this);
    }

    @Override
    public State visitTrue(True $symbol) {
        return new StateTrue206(getFactory(), $symbol, this);
    }

    @Override
    public State visitFalse(False $symbol) {
        return new StateFalse206(getFactory(), $symbol, this);
    }

    /**
     * The result is two entries, the left expression first. For a = 2, it is the expression for a,
     * then the Equal, while the 2 is still pending.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> $prev2 = getPrev();
        // Arrays.asList returns a fixed-size list, so entries cannot be added or removed.
        return Arrays.asList($prev2.getNode(), getNode());
    }
}
