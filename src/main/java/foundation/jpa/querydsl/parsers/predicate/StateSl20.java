/*
 * Parser state for an Sl symbol sitting on an Expression. It has no reduce action, and every visit
 * method shifts the incoming symbol into a new successor state whose prev is this one. The
 * successors come from the 127 family, except StateUnaryExpressionOfAny215, StateMinus153,
 * StateLPar190 and StateIdentifier132. They are the only difference from the sibling Sl states,
 * and they decide which context handles the right-hand operand once it is reduced.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The prev bound guarantees an Expression node directly below Sl, which stack reads back.
 */
public class StateSl20
    extends StackState<
        Sl,
        StackState<Expression<?>, ? extends State>
    > {

    public StateSl20(
        QueryRules factory,
        Sl node,
        StackState<Expression<?>, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * This takes an already reduced unary expression handed back to this state by a reduction
     * above it, and shifts it.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny215(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus153(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny127(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis begins a nested operand. Once that operand is reduced, its value
     * returns here through an expression visit method.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar190(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier132(getFactory(), symbol, this);
    }

    /**
     * The five Token variants are distinguished only by the Named value on their parameter (count,
     * sum, avg, min, max), and each gets its own successor class.
     */
    @Override
    public State visitToken$(@Named(value = "count") Token symbol) {
        return new StateToken$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$127(getFactory(), symbol, this);
    }

    /**
     * Each literal kind, from Object through False, shifts into its own successor class.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject127(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble127(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong127(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString127(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue127(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse127(getFactory(), symbol, this);
    }

    /**
     * Returns the Expression node beneath, then this Sl node, oldest first, as a fixed-size list
     * from Arrays.asList.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> newPrev = getPrev();
        return Arrays.asList(
            newPrev.getNode(),
            getNode()
        );
    }
}
