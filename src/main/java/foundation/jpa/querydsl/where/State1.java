/*
 * Acts as the start state that PredicateParser passes to StreamParser. Each override accepts one
 * symbol that can open a predicate, either a token or a finished grammar value. It returns a new
 * state object built from the shared factory, that symbol and this state as its predecessor.
 * Tokens such as ')', and, or, and the end of input are not overridden here, so the inherited
 * visits reject them; an empty input therefore fails at its first End.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class State1 extends State {

    public State1(QueryFactory factory) {
        super(factory);
    }

    /* Predicate */
    public State visitPredicate(Predicate symbol) {
        // When the input read so far has become a whole Predicate at the start, StatePredicate1
        // takes over with this start state as its predecessor.
        return new StatePredicate1(getFactory(), symbol, this);
    }

    /* LogicalOrBooleanExpression */
    public State visitLogicalOrBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalOrBooleanExpression1(getFactory(), symbol, this);
    }

    /* LogicalAndBooleanExpression */
    public State visitLogicalAndBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalAndBooleanExpression1(getFactory(), symbol, this);
    }

    /* RelationalBooleanExpression */
    public State visitRelationalBooleanExpression(BooleanExpression symbol) {
        return new StateRelationalBooleanExpression1(getFactory(), symbol, this);
    }

    /* terminal symbol ::= "not" */
    public State visitNot(Not symbol) {
        // Besides grammar values, a predicate may begin only with not, '(', '-', a literal or an
        // identifier; any other first token falls back to State's error.
        return new StateNot1(getFactory(), symbol, this);
    }

    /* terminal symbol ::= "(" */
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    /* Expression */
    public State visitExpression(Expression symbol) {
        return new StateExpression1(getFactory(), symbol, this);
    }

    /* AdditiveExpression */
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression1(getFactory(), symbol, this);
    }

    /* MultiplicativeExpression */
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression1(getFactory(), symbol, this);
    }

    /* UnaryExpression */
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression1(getFactory(), symbol, this);
    }

    /* terminal symbol ::= "-" */
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    /* AtomicExpression */
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression1(getFactory(), symbol, this);
    }

    /* Object */
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    /* terminal symbol ::= "double" */
    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    /* terminal symbol ::= "long" */
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    /* terminal symbol ::= "string" */
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    /* terminal symbol ::= "identifier" */
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    /**
     * Nothing lies beneath the start state, so its stack is empty; Arrays.asList() with no
     * arguments gives a fixed-size list that cannot be added to.
     */
    public List<Object> stack() {
        return Arrays.asList();
    }

}
