/*
 * Another tilde state that waits for the operand to the right of an expression and tilde. Its
 * visit methods cover the same symbols as StateTilda4 and StateTilda5. Each one creates a
 * successor in this state's own numbered group and links this state as prev. Because of that link,
 * a later reduction can unwind back to the tilde and the expression beneath it. stack() returns
 * that expression and tilde pair.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateTilda6 extends StackState<Tilda, StackState<Expression<?>, ? extends State>> {
    /**
     * prev is kept as the expression state that sits below the tilde, and stack() reads that
     * expression back from it.
     */
    public StateTilda6(OrderRules factory, Tilda node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny152(getFactory(), symbol, this);
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny168(getFactory(), symbol, this);
    }
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny206(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus247(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar296(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier215(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$206(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$206(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$206(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$206(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$206(getFactory(), symbol, this);
    }



    @Override
    public State visitObject(Object symbol) {
        return new StateObject206(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble206(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(Long symbol) {
        return new StateLong206(getFactory(), symbol, this);
    }
    @Override
    public State visitString(String symbol) {
        return new StateString206(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue206(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse206(getFactory(), symbol, this);
    }
    /**
     * Returns [left expression, tilde] in stack order. The list is fixed-size, and the cast
     * depends on prev being the expression state given to the constructor.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, ? extends State> operand = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(operand.getNode(), getNode());
    }
}
