/*
 * Holds a Gt token on top of the state with the comparison's left operand, waiting for the right
 * operand. Each visit pushes a new state with this as its predecessor: nonterminal results
 * (Expression, additive, multiplicative, unary and atomic expressions) or tokens that can begin an
 * operand (Minus, Object, LPar, Double, Long, String, Identifier). A completed right-hand
 * Expression leads to StateExpression12. stack() reports the left operand and the Gt token.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateGt1 extends StackState<Gt, StackState<Expression, ? extends State>> {
    public StateGt1(GroupFactory factory, Gt node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(Expression symbol) {
        // Only a full Expression picks a state tied to this operator; the other visits below go to
        // the same states as in StateGtEqual1.
        return new StateExpression12(getFactory(), symbol, this);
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
        // A leading Minus starts a negated operand, so "a > -1" goes through StateMinus18.
        return new StateMinus18(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression16(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(java.lang.Object symbol) {
        return new StateObject16(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A parenthesis opens a nested operand whose result later comes back here as one of the
        // visits above.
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

    public List<Object> stack() {
        // Goes one level down to the operand left of Gt.
        StackState<Expression, ? extends State> left = (StackState<Expression, ? extends State>) getPrev();
        return Arrays.<Object>asList(left.getNode(), getNode());
    }
}
