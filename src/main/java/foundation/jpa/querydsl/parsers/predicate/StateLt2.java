/*
 * Parser state that follows a left Expression and a < token, and shifts whatever starts the
 * right-hand operand. Every visit method creates one successor state holding the incoming symbol
 * and links it back to this state. That chain of previous links is what later reductions walk to
 * rebuild the comparison. It has the same layout as the other Lt states, but its successors
 * (numbered 30 to 58 here) belong to a separate parser context.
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
 * Requiring an Expression-bearing previous state is what lets stack() report the left operand
 * directly.
 */
public class StateLt2 extends StackState<Lt, StackState<Expression<?>, ? extends State>>
{
    public StateLt2(QueryRules factory, Lt node, StackState<Expression<?>, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    /**
     * Each operand precedence level maps to its own successor. An additive expression arriving
     * here goes to StateAdditiveExpressionOfAny32, while a multiplicative one goes to
     * StateMultiplicativeExpressionOfAny30.
     */
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny32(this.getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny30(this.getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny36(this.getFactory(), symbol, this);
    }

    /**
     * A minus right after < starts a negated operand and is shifted, not treated as subtraction.
     */
    public State visitMinus(Minus symbol)
    {
        return new StateMinus39(this.getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny36(this.getFactory(), symbol, this);
    }

    /**
     * An open parenthesis starts a nested right operand; StateLPar58 keeps this state as its link
     * for when the group closes.
     */
    public State visitLPar(LPar symbol)
    {
        return new StateLPar58(this.getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier37(this.getFactory(), symbol, this);
    }

    /**
     * The five aggregate-named tokens (count, sum, avg, min, max) are shifted one-to-one into
     * matching states.
     */
    public State visitToken$(@Named("count") Token symbol)
    {
        return new StateToken$36(this.getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol)
    {
        return new StateToken$$36(this.getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$36(this.getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$36(this.getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$36(this.getFactory(), symbol, this);
    }

    public State visitObject(Object symbol)
    {
        return new StateObject36(this.getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol)
    {
        return new StateDouble36(this.getFactory(), symbol, this);
    }

    /**
     * A Long literal is shifted into StateLong36; Double, String, True and False go to their own
     * 36-numbered states.
     */
    public State visitLong(Long symbol)
    {
        return new StateLong36(this.getFactory(), symbol, this);
    }

    public State visitString(String symbol)
    {
        return new StateString36(this.getFactory(), symbol, this);
    }

    public State visitTrue(True symbol)
    {
        return new StateTrue36(this.getFactory(), symbol, this);
    }

    public State visitFalse(False symbol)
    {
        return new StateFalse36(this.getFactory(), symbol, this);
    }

    /**
     * Returns the two stacked symbols: the left expression, then "<".
     */
    public List<Object> stack()
    {
        // The left expression comes from the previous state's node, so the list is [left, <],
        // oldest first.
        StackState<Expression<?>, ? extends State> prev = this.getPrev();
        return Arrays.asList(prev.getNode(), this.getNode());
    }
}
