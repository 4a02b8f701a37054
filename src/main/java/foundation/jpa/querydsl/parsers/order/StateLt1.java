/*
 * Parser state after a "<" token has been shifted onto a state holding an Expression: the left
 * operand of the comparison is complete and the right operand is awaited. Each visit method is a
 * shift or goto step. It builds the successor state for the incoming terminal or reduced
 * nonterminal and passes this as that state's prev, so the chain of prev links forms the parse
 * stack. StateLt2 and StateLt3 have the same shape and differ only in which numbered successor
 * states they create.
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

public class StateLt1 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {

    /**
     * prev is typed as a state holding an Expression, which lets stack read the left operand
     * without a cast.
     */
    public StateLt1(OrderRules factory, Lt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Goto taken once the right operand has been reduced to an additive expression; the successor
     * state continues from there.
     */
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny14(getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny10(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
    }

    /**
     * Nothing of the right operand exists yet, so a Minus here is shifted as the start of the
     * operand, not as a binary subtraction.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar26(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier12(getFactory(), symbol, this);
    }

    /**
     * These five methods shift the tokens annotated "count", "sum", "avg", "min" and "max", each
     * into its own successor state.
     */
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$12(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$12(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$12(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$12(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    /**
     * A Long lands in StateLong12 here; StateLt2 and StateLt3 route Longs to StateLong37 and
     * StateLong61, which accept different lookaheads.
     */
    public State visitLong(Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue12(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse12(getFactory(), symbol, this);
    }


    /**
     * The stack lists the left expression then the "<" token, two elements in source order.
     */
    public List<Object> stack() {
        // Reading prev once ensures that both list elements come from the same pair of adjacent
        // stack entries.
        final StackState<Expression<?>, ? extends State> prev = getPrev();
        return Arrays.asList(
                prev.getNode(),
                 getNode()
        );
    }


}
