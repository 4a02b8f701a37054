/*
 * Parser state for the point where an expression has been followed by an Equal symbol. Each visit
 * method takes the next symbol, wraps it in a new state whose prev link is this object, and
 * returns that state, so the prev links form the parse stack. stack() reads the two nodes this
 * state accounts for back off that chain.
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
 * The second type argument requires the state below to hold an Expression, so stack() can read it
 * without a cast.
 */
public class StateEqual1 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {
    /**
     * node is the Equal just consumed, and prev is the state carrying the expression to its left.
     */
    public StateEqual1(OrderRules factory, Equal node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Right-hand expressions come back through these four visits, one per precedence level from
     * additive down to atomic, and each level moves to its own successor.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> $symbol) {
        return new StateAdditiveExpressionOfAny10(getFactory(), $symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> $symbol) {
        return new StateMultiplicativeExpressionOfAny10(getFactory(), $symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> $symbol) {
        return new StateUnaryExpressionOfAny12(getFactory(), $symbol, this);
    }

    /**
     * A Minus or an LPar starts a new right-hand operand instead of finishing one.
     */
    @Override
    public State visitMinus(Minus $symbol) {
        return new StateMinus14(getFactory(), $symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> $symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), $symbol, this);
    }

    @Override
    public State visitLPar(LPar $symbol) {
        return new StateLPar26(getFactory(), $symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier $symbol) {
        return new StateIdentifier12(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token $symbol) {
        return new StateToken$$$$$$12(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token $symbol) {
        return new StateToken$$$$$$$12(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token $symbol) {
        return new StateToken$$$$$$$$12(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token $symbol) {
        return new StateToken$$$$$$$$$12(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token $symbol) {
        return new StateToken$$$$$$$$$$12(getFactory(), $symbol, this);
    }

    /**
     * Each literal kind pushes a state of the same kind that carries the value.
     */
    @Override
    public State visitObject(Object $symbol) {
        return new StateObject12(getFactory(), $symbol, this);
    }

    @Override
    public State visitDouble(Double $symbol) {
        return new StateDouble12(getFactory(), $symbol, this);
    }

    @Override
    public State visitLong(Long $symbol) {
        return new StateLong12(getFactory(), $symbol, this);
    }

    @Override
    public State visitString(String $symbol) {
        return new StateString12(getFactory(), $symbol, this);
    }

    @Override
    public State visitTrue(True $symbol) {
        return new StateTrue12(getFactory(), $symbol, this);
    }

    @Override
    public State visitFalse(False $symbol) {
        return new StateFalse12(getFactory(), $symbol, this);
    }

    /**
     * Nodes are listed bottom first. For an input such as a = 3, the list holds the expression for
     * a, then the Equal, and the pending 3 is not in it.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> $prev2 = getPrev();
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList($prev2.getNode(), getNode());
    }
}
