/*
 * Parser state that holds an Lt symbol pushed onto a state carrying an Expression. Incoming
 * symbols are dispatched through the visit methods. Each one returns a new successor that stores
 * the same OrderRules factory, the symbol, and this state as the link below it, which grows the
 * parse stack. stack() lists the top two entries of that stack.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

/**
 * The bounds describe the stack at this point: an Lt on top of an Expression<?> entry.
 */
public class StateLt6 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {
    /**
     * The factory is stored once here and handed unchanged to each successor through getFactory().
     */
    public StateLt6(OrderRules factory, Lt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node,prev);
    }

    /**
     * The expression visits cannot be told apart by their argument type, Expression<?>. Picking
     * one of these methods is what selects the successor.
     */
    @Override
    public State visitAdditiveExpressionOfAny (Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny154(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny (Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny168(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny (Expression<?> symbol) {
        return new StateUnaryExpressionOfAny206(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus (Minus symbol) {
        return new StateMinus247(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny (Expression<?> symbol) {
        return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar (LPar symbol) {
        return new StateLPar296(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier (Identifier symbol) {
        return new StateIdentifier215(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$ (@Named("count") Token symbol) {
        return new StateToken$$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$ (@Named("sum") Token symbol) {
        return new StateToken$$$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$ (@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$ (@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$ (@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$206(getFactory(), symbol, this);
    }

    /**
     * Literals are routed by their runtime Java type: Object, Double, Long, String, True or False.
     */
    @Override
    public State visitObject (Object symbol) {
        return new StateObject206(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble (Double symbol) {
        return new StateDouble206(getFactory(), symbol, this);
    }

    @Override
    public State visitLong (Long symbol) {
        return new StateLong206(getFactory(), symbol, this);
    }

    @Override
    public State visitString (String symbol) {
        return new StateString206(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue (True symbol) {
        return new StateTrue206(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse (False symbol) {
        return new StateFalse206(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The generic cast is unchecked under erasure. It agrees with the predecessor type
        // required by the constructor.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        // This returns a fixed-size list, bottom entry first: expression e below Lt l gives [e,
        // l].
        return Arrays.asList(new Object[]{previous.getNode(), getNode()});
    }
}
