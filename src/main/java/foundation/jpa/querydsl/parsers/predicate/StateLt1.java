/*
 * Parser state entered after a < token that follows a left-hand Expression; it waits for the right
 * operand. Each visit method shifts one symbol by building a successor state that holds it, with
 * this state as the previous link. Later reductions can then walk back through the < to the left
 * expression. The successor classes differ between the Lt states, so each Lt state leads into its
 * own set of follow-on states.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The previous state is typed as a StackState over Expression, which lets stack() read the left
 * operand without a cast.
 */
public class StateLt1 extends StackState<Lt, StackState<Expression<?>, ? extends State>>
{
    public StateLt1(QueryRules factory, Lt node, StackState<Expression<?>, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    /**
     * Already-built right operands at the additive, multiplicative, unary and atomic levels each
     * get a distinct successor state.
     */
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny13(this.getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny9(this.getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny11(this.getFactory(), symbol, this);
    }

    /**
     * A leading minus, as in a < -1, is shifted into StateMinus13.
     */
    public State visitMinus(Minus symbol)
    {
        return new StateMinus13(this.getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny11(this.getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol)
    {
        return new StateLPar25(this.getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier11(this.getFactory(), symbol, this);
    }

    /**
     * The tokens annotated count, sum, avg, min and max each shift into their own state.
     */
    public State visitToken$(@Named("count") Token symbol)
    {
        return new StateToken$11(this.getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol)
    {
        return new StateToken$$11(this.getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$11(this.getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$11(this.getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$11(this.getFactory(), symbol, this);
    }

    public State visitObject(Object symbol)
    {
        return new StateObject11(this.getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol)
    {
        return new StateDouble11(this.getFactory(), symbol, this);
    }

    /**
     * Literals are shifted raw. A Long here goes to StateLong11, not to StateLong4 or StateLong60.
     */
    public State visitLong(Long symbol)
    {
        return new StateLong11(this.getFactory(), symbol, this);
    }

    public State visitString(String symbol)
    {
        return new StateString11(this.getFactory(), symbol, this);
    }

    public State visitTrue(True symbol)
    {
        return new StateTrue11(this.getFactory(), symbol, this);
    }

    public State visitFalse(False symbol)
    {
        return new StateFalse11(this.getFactory(), symbol, this);
    }

    /**
     * Yields [left operand, "<"], oldest first.
     */
    public List<Object> stack()
    {
        // Only these two entries are reported; anything beneath the left expression is left out.
        StackState<Expression<?>, ? extends State> prev = this.getPrev();
        return Arrays.asList(prev.getNode(), this.getNode());
    }
}
