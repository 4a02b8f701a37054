/*
 * Parser state for an Expression followed by a Star, the pending left half of a multiplication.
 * Every visit method shifts a right-operand symbol by building a new state chained to this one as
 * its prev. No state is replaced, so the Expression and the Star stay reachable for the reduction
 * that follows.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;

import java.util.Arrays;
import java.util.List;

/**
 * Typing prev as an Expression state lets stack() read the left operand without a cast or a check.
 */
public class StateStar2 extends StackState<Star, StackState<Expression, ? extends State>> {

    public StateStar2(QueryFactory factory, Star node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression34(getFactory(), symbol, this);
    }

    public  State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }

    /**
     * Same argument type as visitUnaryExpression, but a different target state; which one is used
     * depends on the method the caller invokes.
     */
    public  State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression2(getFactory(), symbol, this);
    }

    /**
     * When a StateString2 pushed by visitString is reduced, the wrapped string comes back through
     * this method and becomes a StateObject2 chained to this state.
     */
    public  State visitObject(Object symbol) {
        return new StateObject2(getFactory(), symbol, this);
    }

    public  State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    public  State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    public  State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    public  State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    /**
     * Returns the Expression and the Star in input order. For "a * b" the list is [a, *].
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> currentPrev = getPrev();
 
        return Arrays.<Object>asList(currentPrev.getNode(), getNode());
        
    }
}
