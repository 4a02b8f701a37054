/*
 * Parser state reached once an Expression and then a Star have been shifted, so it holds the left
 * operand and operator of a product. Each visit method shifts the first symbol of the right
 * operand by pushing a new state whose prev is this one. Later reductions can then reach back
 * through it to the Star and the Expression below.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;

import java.util.Arrays;
import java.util.List;

/**
 * The prev type requires the symbol directly under the Star to be an Expression, which stack()
 * relies on when it reads getPrev().getNode().
 */
public class StateStar1 extends StackState<Star, StackState<Expression, ? extends State>> {

    public StateStar1(QueryFactory factory, Star node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression18(getFactory(), symbol, this);
    }

    public  State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    /**
     * Takes an Expression like visitUnaryExpression but goes to a different state: the caller's
     * choice of method, not the argument type, selects the next state.
     */
    public  State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression1(getFactory(), symbol, this);
    }

    /**
     * Reduced strings land here: StateString1, pushed by visitString below, wraps its string with
     * the factory and passes it to this method.
     */
    public  State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    public  State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    public  State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    public  State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    public  State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression, ? extends State> currentPrev = getPrev();
         // The list stops at the Expression and includes nothing held further down the chain.
 
        return Arrays.<Object>asList(currentPrev.getNode(), getNode());
        
    }
}
