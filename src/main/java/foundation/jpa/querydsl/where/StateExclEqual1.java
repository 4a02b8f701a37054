/*
 * Parser state holding a not-equals token on top of a left-hand expression; StateExpression1
 * enters it when it sees ExclEqual. Every visit method is a shift. The incoming symbol, whether an
 * already reduced expression, a minus sign, a literal or an identifier, is wrapped in a new state
 * that links back to this one, extending the parse stack by one entry. The comparison itself is
 * assembled only after the right operand is complete.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * Same stack shape as StateExclEqual2 but with a different set of successor states, so what can
 * follow the right operand depends on which of the two states was entered.
 */
public class StateExclEqual1 extends StackState<ExclEqual, StackState<Expression, ? extends State>> {
    public StateExclEqual1(QueryFactory factory, ExclEqual node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression8(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression7(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression7(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression9(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus11(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression9(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject9(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble9(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong9(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString9(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier9(getFactory(), symbol, this);
    }

    /**
     * Returns the two-entry frame, left operand first and then the not-equals token; the list from
     * Arrays.asList has a fixed size.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> previous = getPrev();
        return Arrays.<Object>asList(previous.getNode(), getNode());
    }
}
