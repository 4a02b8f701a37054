/*
 * Another Token-on-expression state. It accepts the start of a right operand (literal, identifier,
 * object, parenthesis or prefix minus) and shifts it into a new state that links back here. Like
 * the other Token states, it takes only the UnaryExpression goto. Its targets, such as
 * StateUnaryExpression39 and StateLPar15, are distinct from those of StateToken1 and StateToken2,
 * which keeps the continuation after this state separate.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken5 extends StackState<Token,StackState<Expression,? extends State>> {

    public StateToken5(GroupFactory factory, Token node, StackState<Expression,? extends State> prev) {
        super(factory,node, prev);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        // Reached when the state chain above reduces a finished right operand down to unary level.
        return new StateUnaryExpression39(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        // Goto for an operand that has been reduced only to an atomic expression and may still be
        // reduced further from StateAtomicExpression12.
        return new StateAtomicExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar15(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    /**
     * The list covers this state and the expression state it sits on, not the whole chain.
     */
    public List<Object> stack() {
        StackState<Expression,? extends State> previous = (StackState<Expression,? extends State>)getPrev();
        return Arrays.asList(new Object[]{previous.getNode(),getNode()});
    }

}
