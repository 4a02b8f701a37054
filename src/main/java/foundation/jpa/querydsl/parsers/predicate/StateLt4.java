/*
 * Parser state following a left Expression and a < token, handling the first symbol of the right
 * operand. Every visit method shifts one symbol by creating a successor that stores it and keeps
 * this state as its previous link. Reductions further up can then return here and on to the left
 * operand. It mirrors the other Lt states in shape, but it points to its own successor family
 * (numbered 85 to 171).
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
 * The previous state is fixed to one holding an Expression, so the left operand is always
 * reachable from here.
 */
public class StateLt4 extends StackState<Lt, StackState<Expression<?>, ? extends State>>
{
    public StateLt4(QueryRules factory, Lt node, StackState<Expression<?>, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    /**
     * Operands that arrive already built at each precedence level each shift into a distinct
     * successor state.
     */
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny85(this.getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny89(this.getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny109(this.getFactory(), symbol, this);
    }

    /**
     * A minus directly after < starts a negated right operand and is shifted into StateMinus135.
     */
    public State visitMinus(Minus symbol)
    {
        return new StateMinus135(this.getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny109(this.getFactory(), symbol, this);
    }

    /**
     * An open parenthesis starts a nested operand; StateLPar171 keeps this state as the point to
     * return to after the group.
     */
    public State visitLPar(LPar symbol)
    {
        return new StateLPar171(this.getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier113(this.getFactory(), symbol, this);
    }

    public State visitToken$(@Named("count") Token symbol)
    {
        return new StateToken$109(this.getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol)
    {
        return new StateToken$$109(this.getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$109(this.getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$109(this.getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$109(this.getFactory(), symbol, this);
    }

    public State visitObject(Object symbol)
    {
        return new StateObject109(this.getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol)
    {
        return new StateDouble109(this.getFactory(), symbol, this);
    }

    /**
     * A Long right operand is shifted into StateLong109, a different class from the Long states
     * used after the other Lt states.
     */
    public State visitLong(Long symbol)
    {
        return new StateLong109(this.getFactory(), symbol, this);
    }

    public State visitString(String symbol)
    {
        return new StateString109(this.getFactory(), symbol, this);
    }

    public State visitTrue(True symbol)
    {
        return new StateTrue109(this.getFactory(), symbol, this);
    }

    public State visitFalse(False symbol)
    {
        return new StateFalse109(this.getFactory(), symbol, this);
    }

    /**
     * Reports [left expression, "<"] in stack order.
     */
    public List<Object> stack()
    {
        // The stack view is two entries long: the previous state's left expression, then the <
        // symbol held here.
        StackState<Expression<?>, ? extends State> prev = this.getPrev();
        return Arrays.asList(prev.getNode(), this.getNode());
    }
}
