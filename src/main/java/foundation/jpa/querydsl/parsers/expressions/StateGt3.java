/*
 * Covers the moment when an Expression node sits directly under a Gt node on the parse stack. The
 * caller feeds the next symbol to one visit method, which pushes it by creating a new state object
 * that points back to this one, then returns it. The getFactory() result from this instance is
 * passed on to every new state, so it continues down the chain unchanged. The numbered target
 * classes differ from those of the other Gt states, so the same symbol leads to a different
 * follow-up here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateGt3 extends StackState<Gt, StackState<Expression<?>,? extends State>>
{
    /**
     * The prev argument must be a StackState holding an Expression; the generic bound enforces
     * this at compile time.
     */
    public StateGt3(
        SelectRules factory,
        Gt node,
        StackState<Expression<?>,? extends State> prev
    )
    {
        super(factory, node, prev);
    }

    /**
     * Receives a complete Expression to use as the right operand at the additive level; the
     * multiplicative, unary and atomic variants below each lead to their own state.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny50(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny51(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny61(getFactory(), symbol, this);
    }

    /**
     * The Minus is pushed straight onto the Gt before any operand exists on top of it.
     */
    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus71(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }

    /**
     * Parenthesis and Identifier symbols each open a separate path whose predecessor is this Gt
     * state.
     */
    @Override
    public State visitLPar(LPar symbol)
    {
        return new StateLPar92(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier64(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol)
    {
        return new StateToken$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol)
    {
        return new StateToken$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$$61(getFactory(), symbol, this);
    }

    /**
     * Literal values of types Object, Double, Long, String, True and False are each shifted into a
     * separate state class.
     */
    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject61(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble61(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong61(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString61(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue61(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse61(getFactory(), symbol, this);
    }

    /**
     * Returns the expression node and the Gt node, oldest first.
     */
    public List<Object> stack() {
        // Since getPrev() is typed to the Expression-holding state, getNode() there needs no cast;
        // the returned list has exactly two entries and a fixed size.
        StackState<Expression<?>, ? extends State> prev1 = getPrev();
        return Arrays.asList(prev1.getNode(), this.getNode());
    }

}
