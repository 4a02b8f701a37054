/*
 * Parser state holding an equals token on top of a left-hand expression, waiting for the
 * right-hand operand. Each visit method shifts one incoming symbol by wrapping it in a new state
 * whose previous link is this instance. The chain of previous links therefore forms the parse
 * stack, and the factory is passed along unchanged. Nothing is reduced here: when the right
 * operand arrives as an Expression, StateExpression18 later walks back through this state to
 * combine both sides.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * The bound on the previous state guarantees that the node one link down is an Expression, so
 * stack() and the later reduction read it without a cast.
 */
public class StateEqual2 extends StackState<Equal, StackState<Expression, ? extends State>> {
    public StateEqual2(QueryFactory factory, Equal node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression18(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression18(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression20(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression25(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus27(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression25(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject25(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble25(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong25(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString25(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier26(getFactory(), symbol, this);
    }

    /**
     * Lists the frame bottom first: the left operand from the previous state, then this equals
     * token.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> previous = getPrev();
        return Arrays.<Object>asList(previous.getNode(), getNode());
    }
}
