/*
 * Plays the same role as StateToken1: a Token sitting on an expression and waiting for its right
 * operand. Its shifts lead into another family of numbered states, such as StateMinus4 and
 * StateLPar3, so the parse that continues from here stays apart from the one that continues from
 * StateToken1. Each terminal visit wraps the symbol in a new state linked back to this one.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken2 extends StackState<Token,StackState<Expression,? extends State>> {

    public StateToken2(GroupFactory factory, Token node, StackState<Expression,? extends State> prev) {
        super(factory,node, prev);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        // Only unary-level goto, so an operand built above is handed back here no wider than a
        // unary expression.
        return new StateUnaryExpression27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // This Minus opens the operand as a prefix, because no operand has been read since the
        // token.
        return new StateMinus4(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        // Goto for an operand that has been reduced only as far as an atomic expression; it leads
        // on to StateAtomicExpression3 and so stays within this state's numbered family.
        return new StateAtomicExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject3(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar3(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble3(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong3(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString3(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier3(getFactory(), symbol, this);
    }

    /**
     * Two nodes, bottom first: the expression beneath the token, then the token.
     */
    public List<Object> stack() {
        StackState<Expression,? extends State> previous = (StackState<Expression,? extends State>)getPrev();
        return Arrays.asList(new Object[]{previous.getNode(),getNode()});
    }

}
