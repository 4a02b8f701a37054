/*
 * Parser state holding a not-equals token above a left-hand expression, whose successors match
 * StateEqual2's except that a completed Expression goes to StateExpression19 rather than
 * StateExpression18. Each visit method shifts its symbol into a new state linked back to this one.
 * Literals, identifiers, a leading minus and partly reduced expressions each get their own
 * successor. The left operand and the operator stay on the stack until the right operand is
 * finished and a later state reduces all three.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * The parameter type of prev fixes that an Expression lies directly below the operator, which
 * stack() relies on.
 */
public class StateExclEqual2 extends StackState<ExclEqual, StackState<Expression, ? extends State>> {
    public StateExclEqual2(QueryFactory factory, ExclEqual node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression19(getFactory(), symbol, this);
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
     * Frame bottom first: the left operand read one link down, then this token.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> previous = getPrev();
        return Arrays.<Object>asList(previous.getNode(), getNode());
    }
}
