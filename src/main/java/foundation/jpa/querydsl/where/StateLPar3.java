/*
 * Parser state for an opening parenthesis pushed on top of any state, where a parenthesized
 * boolean condition is expected. Each visit method either shifts a terminal (Not, LPar, Minus,
 * literals, identifiers) or takes a goto on a finished nonterminal. Both wrap the symbol in a new
 * state whose predecessor is this one. None of the methods here reduce; the closing parenthesis is
 * consumed further on, through the state reached by visitLogicalOrBooleanExpression.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateLPar3 extends StackState<LPar, State> {

    public StateLPar3(QueryFactory factory, LPar lPar, State state4) {
        super(factory, lPar, state4);
    }

    @Override
    public State visitLogicalOrBooleanExpression(BooleanExpression symbol) {
        // StateLogicalOrBooleanExpression4 accepts RPar or Or, so a finished disjunction inside
        // the parentheses waits there for ')' or another 'or'.
        return new StateLogicalOrBooleanExpression4(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalAndBooleanExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalBooleanExpression(BooleanExpression symbol) {
        return new StateRelationalBooleanExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot2(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A nested '(' pushes another StateLPar3, so parentheses nest to any depth, one stack node
        // per level.
        return new StateLPar3(getFactory(), symbol, this);
    }

    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        
        // Only the parenthesis is returned, because the state beneath it has no fixed type here.
        return Arrays.asList(new Object[]{getNode()});
    }
}
