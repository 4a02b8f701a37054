/*
 * Parser state after "!=" has been shifted on top of an Expression, mirroring StateEqual1 for the
 * inequality operator. Every symbol that can open or complete the right-hand operand is shifted,
 * or goes to a successor state, with this object as prev. A finished right-hand Expression moves
 * to StateExpression10. That state later pops this entry and the left operand to build the
 * relational boolean expression. Unary minus, parentheses, literals and identifiers lead into the
 * same states used after "=".
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateExclEqual1 extends StackState<ExclEqual, StackState<Expression, ?
        extends State>> {

    public StateExclEqual1(GroupFactory factory, ExclEqual node, StackState<Expression, ?
            extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression10(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression9(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression11(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression16(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus18(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression16(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject16(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar20(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble16(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong16(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString16(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier17(getFactory(), symbol, this);
    }

    /**
     * Returns the left operand and then the ExclEqual symbol, the two entries below any right-hand
     * state.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> prev = getPrev();
        return Arrays.asList(
                prev.getNode(), getNode()
        );
    }

}
