/*
 * Parser state for a Token shifted on top of an expression, taking the first symbol of the right
 * operand. Terminals are shifted into new states chained back to this one. The only nonterminal
 * goto it accepts is UnaryExpression, so while this state is beneath it the right operand is never
 * reduced beyond the unary level. StateToken2, StateToken5 and StateToken6 have the same shape but
 * lead to different numbered states.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken1 extends StackState<Token,StackState<Expression,? extends State>> {

    public StateToken1(GroupFactory factory, Token node, StackState<Expression,? extends State> prev) {
        super(factory,node, prev);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        // Sole goto, taken once the state above has reduced the right operand to a unary
        // expression.
        return new StateUnaryExpression9(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A Minus in this position starts the right operand itself, because nothing has been read
        // after the token yet.
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    /**
     * The left operand is read from the state directly below, so the list is ordered bottom to
     * top.
     */
    public List<Object> stack() {
        StackState<Expression,? extends State> previous = (StackState<Expression,? extends State>)getPrev();
        return Arrays.asList(new Object[]{previous.getNode(),getNode()});
    }

}
