/*
 * Parser state entered after an Expression and a Star, standing for a product whose right operand
 * has not been read yet. Each visit method shifts one symbol by creating a new state that keeps
 * this one as its prev. Because this state stays in the chain, a later reduction can still reach
 * the Star and the Expression below it.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;

import java.util.Arrays;
import java.util.List;

/**
 * The prev is constrained to an Expression state, which is what lets stack() read the left operand
 * directly.
 */
public class StateStar6 extends StackState<Star, StackState<Expression, ? extends State>> {

    public StateStar6(QueryFactory factory, Star node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression51(getFactory(), symbol, this);
    }

    public  State visitMinus(Minus symbol) {
        return new StateMinus23(getFactory(), symbol, this);
    }

    public  State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression21(getFactory(), symbol, this);
    }

    /**
     * StateString21, pushed by visitString, reduces its string by wrapping it with the factory and
     * calling this method, which puts a StateObject21 on top of this state.
     */
    public  State visitObject(Object symbol) {
        return new StateObject21(getFactory(), symbol, this);
    }

    public  State visitDouble(Double symbol) {
        return new StateDouble21(getFactory(), symbol, this);
    }

    public  State visitLong(Long symbol) {
        return new StateLong21(getFactory(), symbol, this);
    }

    public  State visitString(String symbol) {
        return new StateString21(getFactory(), symbol, this);
    }

    public  State visitIdentifier(Identifier symbol) {
        return new StateIdentifier22(getFactory(), symbol, this);
    }

    /**
     * Returns the Expression and the Star in input order. For "a * b" the list is [a, *].
     */
    public List<Object> stack() {
        // The Expression state under the Star supplies the first element and this state's Star the
        // second.
        StackState<Expression, ? extends State> currentPrev = getPrev();
 
        return Arrays.<Object>asList(currentPrev.getNode(), getNode());
        
    }
}
