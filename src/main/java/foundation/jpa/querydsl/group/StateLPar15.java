/*
 * Parser state for an opening parenthesis reached from an untyped predecessor, where a
 * parenthesised boolean or arithmetic expression may start. Each visit method pushes the incoming
 * symbol or reduced result as a new state whose predecessor is this one. The boolean levels
 * (logical or, logical and, relational, not) and the arithmetic levels (expression down to atomic)
 * each get their own follow-up state. Literals, identifiers, objects and minus begin a fresh
 * operand, and a nested parenthesis moves to StateLPar3 rather than back to this class.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateLPar15 extends StackState<LPar, State> {

    /**
     * Any state may sit below this one. The factory passed in here is handed on to every state
     * this one creates.
     */
    public StateLPar15(GroupFactory groupFactory, LPar node, State prev) {
        super(groupFactory, node, prev);
    }

    /**
     * A completed logical-or expression goes to StateLogicalOrBooleanExpression4. This target is
     * the only one that differs from StateLPar3 and StateLPar20, whose other transitions all lead
     * to the same states as here.
     */
    @Override
    public State visitLogicalOrBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalOrBooleanExpression4(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalAndBooleanExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalBooleanExpression(BooleanExpression symbol) {
        return new StateRelationalBooleanExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot1(getFactory(), symbol, this);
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
        return new StateUnaryExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus4(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject3(getFactory(), symbol, this);
    }

    /**
     * Nested parentheses move to StateLPar3, which maps a further parenthesis to itself, so deeper
     * nesting does not need new state classes.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar3(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble3(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong3(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString3(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier3(getFactory(), symbol, this);
    }

    /**
     * Only the LPar node is reported because the predecessor type is an unconstrained State.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
