/*
 * Parser state for a left parenthesis that sits directly on a Token on the parse stack. Each visit
 * method takes the next symbol and returns a new state that holds it and links back to this one.
 * The symbol can be a single token such as Minus, Identifier or a literal value, or a larger
 * symbol such as an expression at some precedence level. The chain of prev links is the stack
 * itself. Symbols with no override here fall to the behaviour inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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

/**
 * The first type argument fixes the node held here as LPar. The second fixes the state below as
 * one holding a Token, which lets stack() read that node without a cast.
 */
public class StateLPar138 extends StackState<LPar, StackState<Token, ? extends State>>
{

    /**
     * prev must be the state holding the Token just before this parenthesis. The factory is handed
     * unchanged to every successor state.
     */
    public StateLPar138(QueryRules factory, LPar node, StackState<Token, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    /**
     * This target is the only one that differs from StateLPar139, which goes to
     * StateExpressionOfAny72. Every other transition leads to the same classes in both states.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol)
    {
        return new StateExpressionOfAny71(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitCase(Case symbol)
    {
        return new StateCase3(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol)
    {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol)
    {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitNot(Not symbol)
    {
        return new StateNot4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol)
    {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus5(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, StateLPar138.this);
    }

    /**
     * A nested parenthesis pushes StateLPar5, so each deeper level adds one more link above this
     * one.
     */
    @Override
    public State visitLPar(LPar symbol)
    {
        return new StateLPar5(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol)
    {
        return new StateToken$4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol)
    {
        return new StateToken$$4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$4(getFactory(), symbol, StateLPar138.this);
    }

    /**
     * Object, Double, Long and String arrive as plain Java values rather than symbol classes, yet
     * each still gets its own successor state.
     */
    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue4(getFactory(), symbol, StateLPar138.this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse4(getFactory(), symbol, StateLPar138.this);
    }

    // Stack symbols of this state, bottom to top.
    public List<Object> stack()
    {
        // The constructor's parameter type guarantees the state below holds a Token.
        final StackState<Token, ? extends State> tokenState = getPrev();
        // Example: with Token t below and this LPar p, the result is [t, p]. Arrays.asList gives a
        // fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(tokenState.getNode(), getNode());
    }
}
