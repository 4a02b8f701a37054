/*
 * Models the parser position where the stack holds a Gt node directly on top of an Expression
 * node, meaning the input so far ends with an expression followed by the greater-than symbol. Each
 * visit method takes the next symbol, wraps it in a new state whose previous link is this
 * instance, and returns that state, so the stack grows as a linked chain. The SelectRules factory
 * is passed unchanged to every new state, so one factory is shared along the whole chain.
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

public class StateGt1 extends StackState<Gt, StackState<Expression<?>,? extends State>>
{
    /**
     * The prev link is typed as a state holding an Expression, which lets stack() read the left
     * operand's node without a cast.
     */
    public StateGt1(
        SelectRules factory,
        Gt node,
        StackState<Expression<?>,? extends State> prev
    )
    {
        super(factory, node, prev);
    }

    /**
     * Accepts an already-built Expression as the right-hand operand at the additive level; the
     * next three methods do the same at the multiplicative, unary and atomic levels, each leading
     * to a distinct state class.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny13(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
    }

    /**
     * A Minus read here arrives before any right-hand operand has been pushed, so it is placed
     * directly above the Gt.
     */
    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol)
    {
        return new StateLPar26(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol)
    {
        return new StateToken$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol)
    {
        return new StateToken$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }

    /**
     * Literal symbols (Object, Double, Long, String, True, False) each get their own state; any
     * symbol kind without an override in this class falls to the inherited visit behaviour.
     */
    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue12(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse12(getFactory(), symbol, this);
    }

    /**
     * Returns the two stack nodes this state covers, oldest first: the expression below, then the
     * Gt. For example, for the input "a > 1" read up to the Gt, the list holds the expression for
     * a, then the Gt node.
     */
    public List<Object> stack() {
        // getPrev() keeps the Expression-typed prev, so prev1.getNode() is the left operand's
        // node; Arrays.asList returns a fixed-size list, so callers can replace entries but not
        // add or remove them.
        StackState<Expression<?>, ? extends State> prev1 = getPrev();
        return Arrays.asList(prev1.getNode(), this.getNode());
    }

}
