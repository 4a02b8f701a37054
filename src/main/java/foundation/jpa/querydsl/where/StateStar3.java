/*
 * Parser state holding a Star on top of an Expression, waiting for the right operand of a product.
 * Each visit method pushes a new state for the incoming symbol and passes this state along as that
 * state's prev. The chain therefore still holds the Star and the Expression when a later state
 * reduces the product.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;

import java.util.Arrays;
import java.util.List;

/**
 * The Expression bound on prev guarantees that stack() finds the left operand directly under the
 * Star.
 */
public class StateStar3 extends StackState<Star, StackState<Expression, ? extends State>> {

    public StateStar3(QueryFactory factory, Star node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Both this method and visitAtomicExpression accept an Expression; the method called, not the
     * value, selects the target state.
     */
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression43(getFactory(), symbol, this);
    }

    public  State visitMinus(Minus symbol) {
        return new StateMinus11(getFactory(), symbol, this);
    }

    public  State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression9(getFactory(), symbol, this);
    }

    public  State visitObject(Object symbol) {
        return new StateObject9(getFactory(), symbol, this);
    }

    public  State visitDouble(Double symbol) {
        return new StateDouble9(getFactory(), symbol, this);
    }

    public  State visitLong(Long symbol) {
        return new StateLong9(getFactory(), symbol, this);
    }

    public  State visitString(String symbol) {
        return new StateString9(getFactory(), symbol, this);
    }

    public  State visitIdentifier(Identifier symbol) {
        return new StateIdentifier9(getFactory(), symbol, this);
    }

    /**
     * Returns the Expression and the Star in input order. For "a * b" the list is [a, *].
     */
    public List<Object> stack() {
        // getPrev() is the Expression state this Star was shifted onto; with the Star itself it
        // gives a two-element list.
        StackState<Expression, ? extends State> currentPrev = getPrev();
 
        return Arrays.<Object>asList(currentPrev.getNode(), getNode());
        
    }
}
