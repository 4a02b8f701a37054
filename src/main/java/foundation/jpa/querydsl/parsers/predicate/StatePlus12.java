/*
 * Parser state after a Plus that follows an expression, deciding how the right operand of the
 * addition is read. Its successors match those of StateOr5, except for the
 * multiplicative-expression state, which is specific to this class. Every visit method passes the
 * shared factory, the symbol and this state as predecessor to the successor it builds. Symbols
 * outside the multiplicative-and-below set, such as Not, get no override here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The node is the Plus symbol, and the predecessor is typed as the Expression state on its left.
 */
public class StatePlus12 extends StackState<Plus, StackState<Expression<?>,?extends State>> {
    /**
     * Forwards all three arguments to StackState; the predecessor's type must match the cast in
     * stack().
     */
    public StatePlus12(QueryRules factory, Plus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }


    /**
     * The widest operand accepted after this Plus; StateMultiplicativeExpressionOfAny115 is not
     * shared with StateOr5.
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny115(getFactory(), symbol, this);
    }

    /**
     * Unary and atomic results go to the states numbered 32, the same ones StateOr5 uses.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny32(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus35(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny32(getFactory(), symbol, this);
    }

    /**
     * A parenthesized operand, as in "a + (b - c)", starts in StateLPar54.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar54(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$32(getFactory(), symbol, this);
    }

    /**
     * Literals, including a plain Object value, map to separate successors numbered 32.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject32(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble32(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong32(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString32(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue32(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse32(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prevStack = (StackState<Expression<?>, ? extends State>)this.getPrev();
        return Arrays.asList(prevStack.getNode(), getNode());
    }
}
