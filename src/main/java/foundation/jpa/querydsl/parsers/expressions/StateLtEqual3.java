/*
 * Tracks the parse after an expression and an LtEqual node, choosing the next state from the kind
 * of symbol that follows. Each visit method returns a fresh successor built from the shared
 * factory, the incoming symbol and this state as its predecessor, so states link into a chain that
 * acts as the stack. stack() reads the top two nodes of that chain.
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

public class StateLtEqual3 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {
    /**
     * Only a predecessor holding an Expression<?> fits here, which fixes the order of the two
     * nodes in stack().
     */
    public StateLtEqual3(SelectRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Additive, multiplicative, unary and atomic expressions each map to a separate successor even
     * though they share one argument type.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) { return new StateAdditiveExpressionOfAny53(getFactory(), symbol, this); }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) { return new StateMultiplicativeExpressionOfAny51(getFactory(), symbol, this); }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) { return new StateUnaryExpressionOfAny61(getFactory(), symbol, this); }

    /**
     * A Minus or an LPar also moves parsing forward into a new successor state that points back to
     * this state.
     */
    @Override
    public State visitMinus(Minus symbol) { return new StateMinus71(getFactory(), symbol, this); }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) { return new StateAtomicExpressionOfAny61(getFactory(), symbol, this); }

    @Override
    public State visitLPar(LPar symbol) { return new StateLPar92(getFactory(), symbol, this); }

    @Override
    public State visitIdentifier(Identifier symbol) { return new StateIdentifier64(getFactory(), symbol, this); }

    @Override
    public State visitToken$$(@Named("count") Token symbol) { return new StateToken$$61(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) { return new StateToken$$$61(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) { return new StateToken$$$$61(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) { return new StateToken$$$$$61(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) { return new StateToken$$$$$$61(getFactory(), symbol, this); }

    @Override
    public State visitObject(Object symbol) { return new StateObject61(getFactory(), symbol, this); }

    @Override
    public State visitDouble(Double symbol) { return new StateDouble61(getFactory(), symbol, this); }

    @Override
    public State visitLong(Long symbol) { return new StateLong61(getFactory(), symbol, this); }

    @Override
    public State visitString(String symbol) { return new StateString61(getFactory(), symbol, this); }

    @Override
    public State visitTrue(True symbol) { return new StateTrue61(getFactory(), symbol, this); }

    @Override
    public State visitFalse(False symbol) { return new StateFalse61(getFactory(), symbol, this); }

    /**
     * Returns the expression and then the LtEqual, oldest first.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = getPrev();

        // Arrays.asList returns a fixed-size list, so growing it requires copying it first.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
