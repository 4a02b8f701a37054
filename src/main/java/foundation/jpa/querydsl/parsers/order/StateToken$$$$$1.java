/*
 * Models one parse position in which a Token lies on top of a state that holds an Expression. Each
 * visit method takes the next input symbol and wraps it in a new successor state. That successor
 * keeps this object as its predecessor and shares the same OrderRules factory, and it is returned
 * to the caller, so states link from newest to oldest. stack() reads the top two symbols back out
 * of that chain.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after the "%" token that follows an expression. The node is that token and
 * the previous state must hold an Expression, so stack() can cast without checking.
 */
public class StateToken$$$$$1 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
    /**
     * Typing prev as an expression-holding StackState fixes which symbol lies just beneath this
     * token. The factory stored here is passed unchanged to every successor this state creates.
     */
    public StateToken$$$$$1(OrderRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    /**
     * Both expression visits take an Expression<?>, so the successor built depends on which visit
     * method the caller invokes, not on the argument's runtime type.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny23(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }
    /**
     * The count, sum, avg, min and max tokens each lead to their own successor class, so the class
     * alone records which of them was read.
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$1(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$1(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$1(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$1(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$1(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }
    @Override
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue1(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse1(getFactory(), symbol, this);
    }
    /**
     * Returns the two symbols this state covers, bottom first: the expression below and then the
     * keyword token. For example, an expression e followed by "%" gives [e, %].
     */
    public List<Object> stack() {
        // Casting back to the constructor's predecessor type is what lets getNode() be read as the
        // Expression that goes first in the list.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode()
        );
    }
}
