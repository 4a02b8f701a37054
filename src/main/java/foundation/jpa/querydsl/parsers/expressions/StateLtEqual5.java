/*
 * Represents the parse position just after a less-than-or-equal token that follows an expression,
 * and picks the next state for each symbol that can begin or complete the right-hand operand.
 * Every visit method shifts the incoming symbol by wrapping it in a new state whose prev is this
 * object, so the prev links form the parse stack. The same SelectRules factory is handed to every
 * new state. stack() reports the two nodes held by this state and the one below it.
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

public class StateLtEqual5 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * The prev state has to carry an Expression node, because stack() casts it back to that type
     * to read the left operand.
     */
    public StateLtEqual5(SelectRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * An additive, multiplicative or unary expression arriving here is an operand already built to
     * that level after the token, and each level moves to its own state.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny105(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny132(getFactory(), symbol, this);
    }

    /**
     * A minus directly after the token can only open the operand, as in a <= -1, so it leads to a
     * state that treats it as a sign.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus158(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny132(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar195(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier138(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$132(getFactory(), symbol, this);
    }

    /**
     * Literal values are split by Java type (Object, Double, Long, String), and the True and False
     * symbols likewise, each shifted into its own state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject132(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble132(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong132(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString132(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue132(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse132(getFactory(), symbol, this);
    }

    /**
     * Lists the nodes bottom to top; for a <= 5 this is the left Expression first, then the
     * LtEqual token. The cast restores the prev type that the constructor required.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }
}
