/*
 * State entered after an opening parenthesis. Every visit method here pushes a new state with this
 * as prev. Terminal symbols (not, '(', '-', Double, Long and String literals, identifiers) are
 * shifted, while values produced by reductions, from logical-or expressions down to atomic
 * expressions and plain Objects, are taken as gotos. Every target except the nested '('
 * (StateLPar3) is a state whose name ends in 2.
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

public class StateLPar1 extends StackState<LPar, State> {
    public StateLPar1(QueryFactory factory, LPar node, State prev) {
        super(factory, node, prev);
    }
    /**
     * Gotos for the three boolean expression levels. Each is taken once the bracket contents have
     * been reduced to that level.
     */
    @Override
    public State visitLogicalOrBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalOrBooleanExpression2(getFactory(), symbol, this);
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
    /**
     * Target of the identifier reduce in StateIdentifier2. For '(name' followed by an operator,
     * visitIdentifier pushes StateIdentifier2, whose reduce returns here with the factory's is
     * result, and the result becomes a StateObject2.
     */
    @Override
    public State visitObject(java.lang.Object symbol) {
        return new StateObject2(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(java.lang.Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(java.lang.Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }
    @Override
    public State visitString(java.lang.String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    /**
     * Owns only the LPar node.
     */
    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
