/*
 * Parser state reached after a comma that follows a list of expressions, waiting for the next list
 * element. Each override shifts: it wraps the incoming symbol in a new state whose prev is this
 * frame, so the comma stays on the stack beneath the element being read. The class of the new
 * state depends on which kind of symbol arrives: a literal, an identifier, a leading minus, or a
 * nonterminal produced by a later reduction.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateComma1 extends StackState<Comma, StackState<List<Expression>, ? extends State>> {
    public StateComma1(QueryFactory factory, Comma node, StackState<List<Expression>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Goto entries: when a reduction returns to this state, these take the reduced expression,
     * additive, multiplicative, unary or atomic value and push the state for that level.
     */
    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression28(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression14(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression16(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression21(getFactory(), symbol, this);
    }

    /**
     * A minus here starts the element rather than subtracting, so it gets its own state on top of
     * the comma.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus23(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression21(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject21(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble21(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong21(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString21(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier22(getFactory(), symbol, this);
    }

    /**
     * Lists two values, the expression list beneath the comma and then the comma itself, in stack
     * order.
     */
    public List<Object> stack() {
        StackState<List<Expression>, ? extends State> prev_1 = (StackState)getPrev();
        prev_1.getPrev();
        return Arrays.asList(
            prev_1.getNode(), (Object)
            getNode()
        );
    }
}
