/*
 * Stands for a parse position with an expression and an LtEqual node on top of the stack. A caller
 * passes the next symbol to the visit method for its kind; that method constructs the matching
 * successor, links it back to this state, and returns it. Since each state keeps its predecessor,
 * the chain of states doubles as the parse stack, and stack() exposes the two nodes this one
 * covers.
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

public class StateLtEqual2 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {
    /**
     * The predecessor's generic type guarantees that an Expression sits directly under the LtEqual
     * node.
     */
    public StateLtEqual2(SelectRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The four expression precedence levels arrive with the same Expression<?> type and are
     * separated only by method name.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) { return new StateAdditiveExpressionOfAny35(getFactory(), symbol, this); }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) { return new StateMultiplicativeExpressionOfAny31(getFactory(), symbol, this); }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) { return new StateUnaryExpressionOfAny37(getFactory(), symbol, this); }

    @Override
    public State visitMinus(Minus symbol) { return new StateMinus40(getFactory(), symbol, this); }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) { return new StateAtomicExpressionOfAny37(getFactory(), symbol, this); }

    @Override
    public State visitLPar(LPar symbol) { return new StateLPar59(getFactory(), symbol, this); }

    @Override
    public State visitIdentifier(Identifier symbol) { return new StateIdentifier39(getFactory(), symbol, this); }

    @Override
    public State visitToken$$(@Named("count") Token symbol) { return new StateToken$$37(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) { return new StateToken$$$37(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) { return new StateToken$$$$37(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) { return new StateToken$$$$$37(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) { return new StateToken$$$$$$37(getFactory(), symbol, this); }

    /**
     * Object, Double, Long, String, True and False values each wrap into their own successor,
     * which keeps getFactory() and this.
     */
    @Override
    public State visitObject(Object symbol) { return new StateObject37(getFactory(), symbol, this); }

    @Override
    public State visitDouble(Double symbol) { return new StateDouble37(getFactory(), symbol, this); }

    @Override
    public State visitLong(Long symbol) { return new StateLong37(getFactory(), symbol, this); }

    @Override
    public State visitString(String symbol) { return new StateString37(getFactory(), symbol, this); }

    @Override
    public State visitTrue(True symbol) { return new StateTrue37(getFactory(), symbol, this); }

    @Override
    public State visitFalse(False symbol) { return new StateFalse37(getFactory(), symbol, this); }

    /**
     * Gives exactly two nodes, the expression first and then the LtEqual.
     */
    public List<Object> stack() {
        // getPrev() is typed as the expression state, so its getNode() returns the expression
        // directly.
        StackState<Expression<?>, ? extends State> previous = getPrev();

        // The result is fixed-size: set is allowed, but add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
