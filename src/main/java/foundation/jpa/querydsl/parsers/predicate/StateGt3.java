/*
 * Parser state for the point just after an expression and a > symbol, holding the Gt with the left
 * expression's state as prev. Its overrides only shift: each pushes a new state for the incoming
 * nonterminal or terminal and links it back to this one, so the right-hand side is parsed above
 * the comparison. The False literal leads to StateFalse60, whose reduce lookaheads leave out the
 * comparison symbols.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateGt3 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {

    /**
     * prev must be a StackState whose node is an Expression, since stack() reads that node as the
     * left operand.
     */
    public StateGt3(QueryRules factory, Gt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny49(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny50(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // A unary expression reduced on the right side is pushed as StateUnaryExpressionOfAny60.
        // The chain then runs unary expression, Gt, left expression.
        return new StateUnaryExpressionOfAny60(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus70(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny60(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar91(getFactory(), symbol, this);
    }

    /**
     * An Identifier after > is shifted into StateIdentifier62 with this state as prev.
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier62(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject60(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble60(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong60(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString60(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue60(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        // For a > false, the False literal is shifted here. StateFalse60 later reduces it through
        // the factory's is rule when it sees RPar, Or, And, an arithmetic symbol, the "%" Token or
        // Dot.
        return new StateFalse60(getFactory(), symbol, this);
    }

    /**
     * Returns [left expression, Gt], with the first entry read from prev.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = getPrev();
        return Arrays.asList(new Object[]{stack1.getNode(), getNode()});
    }

}
