/*
 * Parser state reached after a Tilda token has been shifted on top of an expression, waiting for
 * the first symbol of the right side. Each terminal visit shifts the symbol by wrapping it in a
 * new state whose previous link is this one. The nonterminal visits are gotos, taken when a state
 * above this one reduces back down to it. Because it accepts Expression, AdditiveExpression and
 * MultiplicativeExpression gotos as well as the lower ones, the right side of the tilde can grow
 * into a full expression before the pair beneath it is reduced.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Tilda;

import java.util.Arrays;
import java.util.List;

public class StateTilda1 extends StackState<Tilda,StackState<Expression,? extends State>> {

    public StateTilda1(GroupFactory factory, Tilda node, StackState<Expression,? extends State> prev) {
        super(factory,node, prev);
    }

    @Override
    public State visitExpression(Expression symbol) {
        // Widest goto: the right side has been reduced all the way to Expression, and the new
        // state still reaches the tilde and its left operand through this link.
        return new StateExpression11(getFactory(), symbol, this);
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
     * The list holds the nodes of this state and of the one below it, bottom first, and reaches no
     * deeper than the left operand.
     */
    public List<Object> stack() {
        StackState<Expression,? extends State> previous = (StackState<Expression,? extends State>)getPrev();
        return Arrays.asList(new Object[]{previous.getNode(),getNode()});
    }

}
