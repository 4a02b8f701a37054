/*
 * Parser state for an opening parenthesis that follows a Not, as in `not (`, where a negated
 * parenthesized condition begins. Its visit methods push the same successor states as StateLPar3,
 * with one exception. A completed disjunction goes to StateLogicalOrBooleanExpression5 rather than
 * 4, and that is the only point where the Not context changes the path. Each new state takes this
 * one as predecessor, so the Not node stays beneath the parenthesis on the stack.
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

public class StateLPar8 extends StackState<LPar, StackState<Not, ? extends State>> {

    public StateLPar8(QueryFactory factory, LPar lPar, StackState<Not, ? extends State> stackState9) {
        super(factory, lPar, stackState9);
    }

    @Override
    public State visitLogicalOrBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalOrBooleanExpression5(getFactory(), symbol, this);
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
        // A further Not inside the parentheses uses StateNot2, the same as under a plain '('.
        return new StateNot2(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A nested '(' becomes a plain StateLPar3, since the symbol beneath it is this parenthesis
        // and not a Not.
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
        // The predecessor is the Not node, so the result is [not, lpar], deepest first.
        StackState<Not, ? extends State> stackState9 = (StackState<Not, ? extends State>) getPrev();
        
        
        
        return Arrays.asList(new Object[]{stackState9.getNode(), getNode()});
    }
}
