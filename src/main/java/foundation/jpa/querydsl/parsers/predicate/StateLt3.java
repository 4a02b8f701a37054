/*
 * Parser state reached after a left Expression and a < token, where the right operand begins. Each
 * visit method shifts one symbol into a new successor state whose previous link is this state,
 * building the chain that later reductions walk back through. Its Long successor is StateLong60.
 * That class handles only parenthesis, logical, arithmetic, %-token and dot lookaheads. So within
 * this context, a literal right operand cannot be followed directly by another comparison symbol.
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
 * The previous state must carry an Expression node; stack() relies on that type to return the left
 * operand.
 */
public class StateLt3 extends StackState<Lt, StackState<Expression<?>, ? extends State>>
{
    public StateLt3(QueryRules factory, Lt node, StackState<Expression<?>, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    /**
     * Right operands that arrive already built are routed by precedence level, each to a distinct
     * successor.
     */
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny50(this.getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny50(this.getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny60(this.getFactory(), symbol, this);
    }

    /**
     * A minus here prefixes the right operand, as in a < -2, and is shifted into StateMinus70.
     */
    public State visitMinus(Minus symbol)
    {
        return new StateMinus70(this.getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny60(this.getFactory(), symbol, this);
    }

    /**
     * An open parenthesis begins a grouped right operand inside StateLPar91, which links back
     * here.
     */
    public State visitLPar(LPar symbol)
    {
        return new StateLPar91(this.getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier62(this.getFactory(), symbol, this);
    }

    /**
     * Each of the tokens annotated count, sum, avg, min and max is shifted into its own successor
     * state.
     */
    public State visitToken$(@Named("count") Token symbol)
    {
        return new StateToken$60(this.getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol)
    {
        return new StateToken$$60(this.getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$60(this.getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$60(this.getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$60(this.getFactory(), symbol, this);
    }

    public State visitObject(Object symbol)
    {
        return new StateObject60(this.getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol)
    {
        return new StateDouble60(this.getFactory(), symbol, this);
    }

    /**
     * In a < 7, the 7 is shifted into StateLong60. On the next lookahead it is reduced with is(7),
     * and the result is passed back to this state's visitObject.
     */
    public State visitLong(Long symbol)
    {
        return new StateLong60(this.getFactory(), symbol, this);
    }

    public State visitString(String symbol)
    {
        return new StateString60(this.getFactory(), symbol, this);
    }

    public State visitTrue(True symbol)
    {
        return new StateTrue60(this.getFactory(), symbol, this);
    }

    public State visitFalse(False symbol)
    {
        return new StateFalse60(this.getFactory(), symbol, this);
    }

    /**
     * Stack contents are [left expression, "<"].
     */
    public List<Object> stack()
    {
        // Returns the left expression from the previous state followed by this state's < node.
        StackState<Expression<?>, ? extends State> prev = this.getPrev();
        return Arrays.asList(prev.getNode(), this.getNode());
    }
}
