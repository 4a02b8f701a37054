/*
 * Tracks an Equal placed directly after an expression in one more context of the order grammar.
 * Its transitions point to the 47, 51, 61, 71, 92 and 63 families. Each visit chains the new
 * symbol's state to this one through prev, so popping a state later reveals this one again.
 * stack() reports the expression beneath the Equal and then the Equal itself.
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
 * The typed prev guarantees that the state below carries an Expression node.
 */
public class StateEqual3 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {
    /**
     * factory is handed to every successor through getFactory(), so all states in one parse share
     * it.
     */
    public StateEqual3(OrderRules factory, Equal node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Completed right-side expressions come back here with their precedence level, and each level
     * moves to its own successor.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> $symbol) {
        return new StateAdditiveExpressionOfAny47(getFactory(), $symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> $symbol) {
        return new StateMultiplicativeExpressionOfAny51(getFactory(), $symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> $symbol) {
        return new StateUnaryExpressionOfAny61(getFactory(), $symbol, this);
    }

    /**
     * A sign or an opening parenthesis starts a new operand after the Equal.
     */
    @Override
    public State visitMinus(Minus $symbol) {
        return new StateMinus71(getFactory(), $symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> $symbol) {
        return new StateAtomicExpressionOfAny61(getFactory(), $symbol, this);
    }

    @Override
    public State visitLPar(LPar $symbol) {
        return new StateLPar92(getFactory(), $symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier $symbol) {
        return new StateIdentifier63(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token $symbol) {
        return new StateToken$$$$$$61(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token $symbol) {
        return new StateToken$$$$$$$61(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token $symbol) {
        return new StateToken$$$$$$$$61(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token $symbol) {
        return new StateToken$$$$$$$$$61(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token $symbol) {
        return new StateToken$$$$$$$$$$61(getFactory(), $symbol, this);
    }

    /**
     * Object, number, string and boolean literals each keep their value in a successor of the
     * matching kind.
     */
    @Override
    public State visitObject(Object $symbol) {
        return new StateObject61(getFactory(), $symbol, this);
    }

    @Override
    public State visitDouble(Double $symbol) {
        return new StateDouble61(getFactory(), $symbol, this);
    }

    @Override
    public State visitLong(Long $symbol) {
        return new StateLong61(getFactory(), $symbol, this);
    }

    @Override
    public State visitString(String $symbol) {
        return new StateString61(getFactory(), $symbol, this);
    }

    @Override
    public State visitTrue(True $symbol) {
        return new StateTrue61(getFactory(), $symbol, this);
    }

    @Override
    public State visitFalse(False $symbol) {
        return new StateFalse61(getFactory(), $symbol, this);
    }

    /**
     * The list has two entries, bottom first. For an input such as x = 1, it holds the expression
     * for x, then the Equal.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> $prev2 = getPrev();
        // The list cannot grow or shrink, because Arrays.asList wraps the two nodes in a
        // fixed-size view.
        return Arrays.asList($prev2.getNode(), getNode());
    }
}
