/*
 * Parser state entered after a WHEN symbol whose predecessor may be any State. Each visit method
 * pushes the incoming symbol by building the matching successor state, with this state as
 * predecessor and the shared QueryRules factory passed on. The symbol may be a finished expression
 * of some precedence level, a CASE, NOT, minus, left parenthesis, identifier, keyword token or
 * literal. stack() reports only the WHEN node, because the untyped predecessor gives no known slot
 * to read below it.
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

public class StateWhen1 extends StackState<When, State>
{
    public StateWhen1(QueryRules factory, When node, State prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol)
    {
        // A whole expression goes to StateExpressionOfAny15. This is the only transition that
        // differs from StateWhen2, which sends it to StateExpressionOfAny35 and otherwise reaches
        // the same states.
        return new StateExpressionOfAny15(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol)
    {
        // A CASE after WHEN is pushed as StateCase15 on top of this state, so the WHEN stays
        // beneath the new case on the stack.
        return new StateCase15(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol)
    {
        // Each expression level visited here, from logical or down to atomic, has a successor
        // state of its own. All of them carry Expression<?>, so only the visit method that is
        // called tells them apart.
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
        // NOT and minus are pushed as symbols of their own, so whatever follows them is stacked
        // above them.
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
        // The five keyword tokens share the Token type. The @Named value on each parameter (count,
        // sum, avg, min or max) tells the visits apart, and each one leads to its own successor
        // state.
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
        // Literal values arrive as plain Java types: Object, Double, Long and String have separate
        // visits alongside True and False, and each has its own state.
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
     * Only the WHEN symbol belongs to this state's slice of the stack.
     */
    public List<Object> stack()
    {
        // Arrays.asList yields a fixed-size one-element list.
        return Arrays.asList(
                getNode()
        );
    }
}
