/*
 * Parser state for a WHEN whose predecessor holds a UnaryOperator, such as the state that
 * StateUnaryOperatorOfExpressionOfAny6.visitWhen builds. Its transitions match StateWhen1's for
 * every symbol except a finished expression. Each visit pushes the symbol as a new state, with
 * this one as predecessor and the same QueryRules factory. Unlike StateWhen1, its typed
 * predecessor lets stack() also report the operator stored just beneath the WHEN.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * The second type argument requires the predecessor to hold a UnaryOperator<Expression<?>> node,
 * which stack() relies on when it reads that node.
 */
public class StateWhen2 extends StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>
{
    public StateWhen2(
            QueryRules factory,
            When node,
            StackState<UnaryOperator<Expression<?>>, ? extends State> prev
    )
    {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol)
    {
        // A completed expression here leads to StateExpressionOfAny35 rather than the
        // StateExpressionOfAny15 that StateWhen1 uses, so the two WHEN contexts continue through
        // different states.
        return new StateExpressionOfAny35(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol)
    {
        // A CASE is stacked as StateCase15, the same successor StateWhen1 uses, with this WHEN
        // state as its predecessor.
        return new StateCase15(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol)
    {
        // The remaining visits (expression levels, prefix symbols, parenthesis, identifier,
        // keyword tokens and literals) all map to the same successor states as in StateWhen1.
        return new StateLogicalOrExpressionOfAny15(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol)
    {
        return new StateLogicalAndExpressionOfAny16(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol)
    {
        return new StateNot19(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol)
    {
        return new StateRelationalExpressionOfAny17(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny24(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny32(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus35(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny32(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol)
    {
        return new StateLPar54(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol)
    {
        // Each keyword token, told apart by its @Named value, goes to its successor with this
        // state as prev, which keeps the operator and WHEN beneath it.
        return new StateToken$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol)
    {
        return new StateToken$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject32(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble32(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong32(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString32(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue32(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse32(getFactory(), symbol, this);
    }

    /**
     * Suppresses the unchecked warning from casting getPrev() to the operator state type.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack()
    {
        // getPrev() is the state this WHEN was pushed onto. Only its node is read, so any
        // expression and case further down, as in StateUnaryOperatorOfExpressionOfAny6, are left
        // out.
        final StackState<UnaryOperator<Expression<?>>, ? extends State> operatorState =
                (StackState<UnaryOperator<Expression<?>>, ? extends State>) getPrev();

        // Bottom-to-top order puts the operator first and then the WHEN, giving a fixed-size list
        // of exactly two entries.
        return Arrays.asList(
                operatorState.getNode(),
                getNode()
        );
    }
}
