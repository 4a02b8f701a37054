/*
 * Stands for a parse stack whose top two nodes are an Expression with a Gt on it, so a
 * comparison's left side and its operator have been read. Each visit method pushes the incoming
 * symbol by constructing a new state that links back to this one, and returns that new state for
 * the next step. The shared SelectRules factory travels with each new state. The symbol kinds
 * accepted match the other Gt states, but the target classes are numbered differently, so reaching
 * this state rather than another changes the path.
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

public class StateGt4 extends StackState<Gt, StackState<Expression<?>,? extends State>>
{
    /**
     * node is the Gt just read; prev is the state holding the expression before it, reached later
     * through getPrev().
     */
    public StateGt4(
        SelectRules factory,
        Gt node,
        StackState<Expression<?>,? extends State> prev
    )
    {
        super(factory, node, prev);
    }

    /**
     * Each of the four Expression-level methods here, additive, multiplicative, unary and atomic,
     * pushes a ready-made Expression as the right operand into its own state.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny85(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny90(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny110(getFactory(), symbol, this);
    }

    /**
     * A leading Minus is pushed with this Gt state as its predecessor, ahead of any right operand.
     */
    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus136(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny110(getFactory(), symbol, this);
    }

    /**
     * An LPar gets its own state, so what follows inside it starts from a fresh position above the
     * Gt.
     */
    @Override
    public State visitLPar(LPar symbol)
    {
        return new StateLPar172(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier115(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol)
    {
        return new StateToken$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol)
    {
        return new StateToken$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$$110(getFactory(), symbol, this);
    }

    /**
     * Each literal kind, from Object through False, creates one new state with the symbol as its
     * node.
     */
    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject110(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble110(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong110(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString110(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue110(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse110(getFactory(), symbol, this);
    }

    /**
     * Yields the left expression node then the Gt node; for "x > " the list is [node for x, Gt].
     * Arrays.asList fixes its size at two.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev1 = getPrev();
        return Arrays.asList(prev1.getNode(), this.getNode());
    }

}
