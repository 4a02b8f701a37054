/*
 * Represents the point where the stack holds an expression followed by an Lt node, and decides
 * where parsing goes next. Each visit method wraps the incoming symbol in a new state that points
 * back to this one and returns it, so the predecessor chain records every shifted symbol. stack()
 * walks one link down that chain to report the two nodes this state covers.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLt6 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {
    /**
     * Accepts only a predecessor that holds an Expression, so the first element of stack() is
     * always an expression node.
     */
    public StateLt6(SelectRules factory, Lt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The four expression levels take the same Expression<?> argument and are told apart only by
     * which method the caller invokes.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) { return new StateAdditiveExpressionOfAny154(getFactory(), symbol, this); }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) { return new StateMultiplicativeExpressionOfAny168(getFactory(), symbol, this); }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) { return new StateUnaryExpressionOfAny206(getFactory(), symbol, this); }

    @Override
    public State visitMinus(Minus symbol) { return new StateMinus247(getFactory(), symbol, this); }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) { return new StateAtomicExpressionOfAny206(getFactory(), symbol, this); }

    @Override
    public State visitLPar(LPar symbol) { return new StateLPar296(getFactory(), symbol, this); }

    @Override
    public State visitIdentifier(Identifier symbol) { return new StateIdentifier216(getFactory(), symbol, this); }

    @Override
    public State visitToken$$(@Named("count") Token symbol) { return new StateToken$$206(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) { return new StateToken$$$206(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) { return new StateToken$$$$206(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) { return new StateToken$$$$$206(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) { return new StateToken$$$$$$206(getFactory(), symbol, this); }

    /**
     * Literal values (Object, Double, Long, String, True, False) each get a dedicated successor
     * that wraps the value and links back to this state.
     */
    @Override
    public State visitObject(Object symbol) { return new StateObject206(getFactory(), symbol, this); }

    @Override
    public State visitDouble(Double symbol) { return new StateDouble206(getFactory(), symbol, this); }

    @Override
    public State visitLong(Long symbol) { return new StateLong206(getFactory(), symbol, this); }

    @Override
    public State visitString(String symbol) { return new StateString206(getFactory(), symbol, this); }

    @Override
    public State visitTrue(True symbol) { return new StateTrue206(getFactory(), symbol, this); }

    @Override
    public State visitFalse(False symbol) { return new StateFalse206(getFactory(), symbol, this); }

    /**
     * Lists the expression and then the Lt, oldest first. The list always holds exactly these two
     * nodes.
     */
    public List<Object> stack() {
        // Because getPrev() is declared with the expression-state type, getNode() on it yields the
        // expression with no cast.
        StackState<Expression<?>, ? extends State> previous = getPrev();

        // The list is fixed-size, so callers that need to grow it must copy it first.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
