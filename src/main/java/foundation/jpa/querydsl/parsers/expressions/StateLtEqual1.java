/*
 * Models the parser state reached once an expression and an LtEqual node sit on top of the stack.
 * Every visit method creates the successor for one kind of incoming symbol, gives it the shared
 * factory and this state as its predecessor, and returns it to the caller as the new current
 * state. Nothing is popped here; stack() only reads this node and the one beneath it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLtEqual1 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {
    /**
     * The type of prev forces the node underneath to be an Expression<?>, which stack() reads
     * without casting.
     */
    public StateLtEqual1(SelectRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Additive, multiplicative, unary and atomic expressions share one argument type, so which
     * successor is built depends on the method called, not on the Expression value.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) { return new StateAdditiveExpressionOfAny16(getFactory(), symbol, this); }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) { return new StateMultiplicativeExpressionOfAny10(getFactory(), symbol, this); }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) { return new StateUnaryExpressionOfAny12(getFactory(), symbol, this); }

    /**
     * Minus and LPar are plain symbols, not expressions, yet each still opens a successor state
     * linked to this one.
     */
    @Override
    public State visitMinus(Minus symbol) { return new StateMinus14(getFactory(), symbol, this); }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) { return new StateAtomicExpressionOfAny12(getFactory(), symbol, this); }

    @Override
    public State visitLPar(LPar symbol) { return new StateLPar26(getFactory(), symbol, this); }

    @Override
    public State visitIdentifier(Identifier symbol) { return new StateIdentifier13(getFactory(), symbol, this); }

    @Override
    public State visitToken$$(@Named("count") Token symbol) { return new StateToken$$12(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) { return new StateToken$$$12(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) { return new StateToken$$$$12(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) { return new StateToken$$$$$12(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) { return new StateToken$$$$$$12(getFactory(), symbol, this); }

    @Override
    public State visitObject(Object symbol) { return new StateObject12(getFactory(), symbol, this); }

    @Override
    public State visitDouble(Double symbol) { return new StateDouble12(getFactory(), symbol, this); }

    @Override
    public State visitLong(Long symbol) { return new StateLong12(getFactory(), symbol, this); }

    @Override
    public State visitString(String symbol) { return new StateString12(getFactory(), symbol, this); }

    @Override
    public State visitTrue(True symbol) { return new StateTrue12(getFactory(), symbol, this); }

    @Override
    public State visitFalse(False symbol) { return new StateFalse12(getFactory(), symbol, this); }

    /**
     * Returns the expression and then the LtEqual, in stack order.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = getPrev();

        // Holds only two nodes because this state reaches down a single link; earlier nodes stay
        // in the chain below.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
