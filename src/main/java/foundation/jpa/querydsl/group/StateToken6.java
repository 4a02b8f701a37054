/*
 * Token-on-expression state whose terminal shifts lead to the same states StateTilda1 uses:
 * StateMinus18, StateLPar20, StateIdentifier17 and the rest. Those operand states therefore serve
 * both contexts, and the reduction that follows them depends on the chain of previous states they
 * link back to. Unlike StateTilda1, it accepts only the UnaryExpression goto, and that goto's
 * target, StateUnaryExpression45, belongs to this state alone.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken6 extends StackState<Token,StackState<Expression,? extends State>> {

    public StateToken6(GroupFactory factory, Token node, StackState<Expression,? extends State> prev) {
        super(factory,node, prev);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        // This goto is where the path from the shared operand states splits off from StateTilda1,
        // which would go to StateUnaryExpression16 instead.
        return new StateUnaryExpression45(getFactory(), symbol, this);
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
     * Yields [left expression, token].
     */
    public List<Object> stack() {
        // The cast reaches one state down to fetch the left operand beneath the token.
        StackState<Expression,? extends State> previous = (StackState<Expression,? extends State>)getPrev();
        return Arrays.asList(new Object[]{previous.getNode(),getNode()});
    }

}
