/*
 * Holds a GtEqual token on top of the state with the left operand, waiting for the right operand.
 * Every visit pushes a new state with this as its predecessor, whether the input is a reduced
 * expression of any precedence level or a token that can start one, such as a number, string,
 * identifier, Minus or LPar. A full right-hand Expression moves to StateExpression14, which later
 * builds the comparison from all three values. stack() returns the left operand and the token.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateGtEqual1 extends StackState<GtEqual, StackState<Expression, ? extends State>> {
    public StateGtEqual1(GroupFactory factory, GtEqual node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(Expression symbol) {
        // StateExpression14's prev type requires a GtEqual state, which this is. The other visits
        // share their target states with StateGt1.
        return new StateExpression14(getFactory(), symbol, this);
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
        // Minus, like LPar, starts a longer operand. Its result later returns here through one of
        // the expression visits.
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
        return new StateLPar20(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        // Numbers, strings and identifiers each get their own state, and a later reduction turns
        // them into an atomic expression.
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
        // Reads the left operand from the state below the GtEqual token, giving [left, GtEqual
        // token].
        StackState<Expression, ? extends State> left = (StackState<Expression, ? extends State>) getPrev();
        return Arrays.<Object>asList(left.getNode(), getNode());
    }
}
