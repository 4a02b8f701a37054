/*
 * Holds the parser's position after an expression followed by an Lt node, as one link in a chain
 * of stack states. Each visit method takes the next symbol, builds the matching successor state
 * with this object as its predecessor, and returns it, so the chain grows by one link per symbol.
 * The generic bound on the predecessor guarantees that the state underneath holds an Expression,
 * and stack() depends on that when it reads both nodes back.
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

/**
 * The second type argument fixes what lies below this state: the predecessor must be a StackState
 * whose node is an Expression<?>, so getPrev() returns it already typed.
 */
public class StateLt5 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {
    public StateLt5(SelectRules factory, Lt node, StackState<Expression<?>, ? extends State> prev) {
        // StackState keeps the factory, node and predecessor; the visit methods read them back
        // through getFactory() and pass this on, so every successor links back here.
        super(factory, node, prev);
    }

    /**
     * Expressions reported as additive, multiplicative, unary or atomic each lead to their own
     * successor class, although all four carry the same Expression<?> type.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) { return new StateAdditiveExpressionOfAny103(getFactory(), symbol, this); }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) { return new StateMultiplicativeExpressionOfAny109(getFactory(), symbol, this); }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) { return new StateUnaryExpressionOfAny132(getFactory(), symbol, this); }

    @Override
    public State visitMinus(Minus symbol) { return new StateMinus158(getFactory(), symbol, this); }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) { return new StateAtomicExpressionOfAny132(getFactory(), symbol, this); }

    @Override
    public State visitLPar(LPar symbol) { return new StateLPar195(getFactory(), symbol, this); }

    @Override
    public State visitIdentifier(Identifier symbol) { return new StateIdentifier138(getFactory(), symbol, this); }

    @Override
    public State visitToken$$(@Named("count") Token symbol) { return new StateToken$$132(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) { return new StateToken$$$132(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) { return new StateToken$$$$132(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) { return new StateToken$$$$$132(getFactory(), symbol, this); }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) { return new StateToken$$$$$$132(getFactory(), symbol, this); }

    @Override
    public State visitObject(Object symbol) { return new StateObject132(getFactory(), symbol, this); }

    @Override
    public State visitDouble(Double symbol) { return new StateDouble132(getFactory(), symbol, this); }

    @Override
    public State visitLong(Long symbol) { return new StateLong132(getFactory(), symbol, this); }

    @Override
    public State visitString(String symbol) { return new StateString132(getFactory(), symbol, this); }

    @Override
    public State visitTrue(True symbol) { return new StateTrue132(getFactory(), symbol, this); }

    @Override
    public State visitFalse(False symbol) { return new StateFalse132(getFactory(), symbol, this); }

    /**
     * Returns the two symbols this state covers, oldest first: the expression, then the Lt.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = getPrev();

        // Arrays.asList returns a fixed-size list: set works, but add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
