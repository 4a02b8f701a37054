/*
 * Parser state holding a ">=" symbol on top of a state that holds the left-hand expression,
 * waiting for the right-hand operand. It accepts the same symbols as StateGtEqual5 and differs
 * only in which successor class each one leads to. Every override shifts: it builds the next state
 * from the shared factory, with the incoming symbol as its node and this state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor type guarantees the node below ">=" is an Expression, which stack() relies on.
 */
public class StateGtEqual6 extends StackState<GtEqual,StackState<Expression<?>,? extends State>> {

    public StateGtEqual6(QueryRules factory, GtEqual node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Operand reductions return here as expression visits; pushing the new state on top keeps ">="
     * and the left operand beneath it.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny154(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny167(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny205(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus246(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny205(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis starts a nested group as the right operand, for example "a >= (b +
     * 1)".
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar295(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier214(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$205(getFactory(), symbol, this);
    }

    /**
     * Symbols with no override here go to the handling inherited from StackState.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject205(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble205(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong205(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString205(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue205(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse205(getFactory(), symbol, this);
    }

    /**
     * Lists the predecessor's expression first and ">=" second, matching the order in which they
     * were pushed.
     */
    public List<Object> stack() {
        StackState<Expression<?>,? extends State> previous = getPrev();
        return Arrays.asList(new Object[]{previous.getNode(),getNode()});
    }
}
