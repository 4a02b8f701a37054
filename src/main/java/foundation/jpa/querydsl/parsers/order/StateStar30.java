/*
 * Parser state for the point where an expression and then a star have been shifted, waiting for
 * the symbol that follows the star. Each overridden visit method shifts the incoming symbol by
 * building the next state with that symbol as its node and this state as its prev, so the states
 * form a linked stack that later reductions can walk back through. The same OrderRules factory is
 * handed unchanged from each state to the next. The constructor must receive a state holding an
 * Expression as prev, because stack() reads that node back through a cast.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bounds record the stack shape: a Star node sitting on a state whose node is an
 * Expression.
 */
public class StateStar30 extends StackState<Star, StackState<Expression<?>, ? extends State>> {

    public StateStar30(final OrderRules factory, final Star node, final StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny247(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus247(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar296(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier215(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(@Named("count") final Token symbol) {
        return new StateToken$$$$$$206(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$$$$$206(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$$$$$206(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$$$$$206(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$$$$$206(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject206(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble206(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong206(getFactory(), symbol, this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString206(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue206(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse206(getFactory(), symbol, this);
    }
    /**
     * Returns the two symbols this state covers, the expression first and then the star, which
     * matches their order in the input. The unchecked cast holds only while every constructor call
     * passes an Expression state as prev.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }
}
