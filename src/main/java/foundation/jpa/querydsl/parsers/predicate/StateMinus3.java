/*
 * Parser state for a Minus that follows an expression state; it keeps the Minus as its node and
 * that expression state as prev. Each visit method answers one possible next symbol by building
 * the successor state with the same factory and this object as prev. This grows a linked stack
 * that the parser can unwind through getPrev(). A further Minus leads to StateMinus1 rather than
 * back to this class, unlike the Minus states whose prev is a plain State.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class StateMinus3 extends StackState<Minus,StackState<Expression<?>,? extends State>> {
    public StateMinus3(QueryRules factory, Minus node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node,prev);
    }

    /**
     * Offered only because an expression lies below this Minus; it moves to
     * StateMultiplicativeExpressionOfAny17.
     */
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny17(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * A second Minus is handled by StateMinus1, a different state from this one, with this object
     * as its prev.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$1(getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$1(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$1(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$1(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$1(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue1(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse1(getFactory(), symbol, this);
    }

    /**
     * For input shaped like an expression followed by a Minus, the list is [expression, Minus]:
     * index 0 comes from getPrev().getNode() and index 1 from getNode(), in push order.
     */
    public List<Object> stack() {
        var control = getPrev();
        return Arrays.asList(new Object[] { control.getNode(), getNode() });
    }
}
