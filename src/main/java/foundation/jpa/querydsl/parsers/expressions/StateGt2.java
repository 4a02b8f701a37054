/*
 * Represents the stack shape Expression then Gt, the point just after a greater-than that follows
 * an expression. Every visit call builds one new state around the incoming symbol, links it back
 * to this instance as its predecessor, and hands it back to the caller, which continues from
 * there. This class accepts the same symbol kinds as StateGt1 but sends each one to differently
 * numbered classes. As a result, which Gt state is current decides how the right operand is read
 * further.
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

public class StateGt2 extends StackState<Gt, StackState<Expression<?>,? extends State>>
{
    /**
     * Stores the node and the Expression-typed prev through the StackState constructor; prev must
     * hold the left operand for stack() to work.
     */
    public StateGt2(
        SelectRules factory,
        Gt node,
        StackState<Expression<?>,? extends State> prev
    )
    {
        super(factory, node, prev);
    }

    /**
     * An Expression handed in here becomes the right operand at the additive level, pushed on top
     * of the Gt.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny32(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny31(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny37(getFactory(), symbol, this);
    }

    /**
     * A Minus before any right operand lands in its own state, kept apart from the expression
     * levels above.
     */
    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus40(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis right after the Gt starts its own branch with this state as the one
     * to return to.
     */
    @Override
    public State visitLPar(LPar symbol)
    {
        return new StateLPar59(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier39(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol)
    {
        return new StateToken$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol)
    {
        return new StateToken$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$$37(getFactory(), symbol, this);
    }

    /**
     * The literal kinds below each push one state; the factory and this instance are the only
     * context they receive.
     */
    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject37(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble37(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong37(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString37(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue37(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse37(getFactory(), symbol, this);
    }

    /**
     * Returns two entries, the left expression node first and the Gt node second; for "a > " that
     * is [node for a, Gt]. The list is fixed-size because Arrays.asList backs it with an array.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev1 = getPrev();
        return Arrays.asList(prev1.getNode(), this.getNode());
    }

}
