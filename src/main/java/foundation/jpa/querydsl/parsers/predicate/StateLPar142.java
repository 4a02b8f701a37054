/*
 * Parser state for a left parenthesis on top of Identifier, Dot and an Expression, so the stack
 * reads Expression, Dot, Identifier, LPar, as after input shaped like `x.f(`. It accepts a
 * comma-separated list of expressions, possibly empty, along with the expression and token symbols
 * that can start a list element. Each visit returns a fresh state whose predecessor is this one.
 * stack() recovers all four symbols by walking three links down. Its transitions match
 * StateLPar140 except for the list state taken on a finished list.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the three states below as Identifier, Dot and Expression, in that order
 * going down.
 */
public class StateLPar142 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>
{

    /**
     * prev is the Identifier state, which must itself rest on Dot and Expression states as the
     * parameter type requires.
     */
    public StateLPar142(QueryRules factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev)
    {
        super(factory, node, prev);
    }

    /**
     * Handles `)` arriving straight after `(`, as in `x.f()`.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException
    {
        // The list value from CommaSeparated.Rules.is() is pushed as a list state first, and then
        // the RPar goes to that state. Without the first step the closing parenthesis would reach
        // this state, which has no list on the stack yet. For `x.f()` the stack becomes
        // Expression, Dot, Identifier, LPar, list before `)` is handled.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
            .visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol)
    {
        // StateCommaSeparatedListOfExpressionOfAny14 is the one target that sets this state apart
        // from StateLPar140, which uses 13.
        return new StateCommaSeparatedListOfExpressionOfAny14(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol)
    {
        // The non-empty list state is shared with StateLPar140.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol)
    {
        // A single expression between the parentheses goes to StateExpressionOfAny9, the same
        // target as in StateLPar140.
        return new StateExpressionOfAny9(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitCase(Case symbol)
    {
        return new StateCase9(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol)
    {
        return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol)
    {
        return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitNot(Not symbol)
    {
        // A Not inside the parentheses pushes StateNot13 and begins a negated element.
        return new StateNot13(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol)
    {
        return new StateRelationalExpressionOfAny11(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny18(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitMinus(Minus symbol)
    {
        // A leading Minus in an element pushes StateMinus29.
        return new StateMinus29(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitLPar(LPar symbol)
    {
        // A parenthesis nested inside the list pushes StateLPar48, so grouping works within each
        // element.
        return new StateLPar48(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier27(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol)
    {
        // All five aggregate visits take Token. Their method names and @Named labels are the only
        // thing that separates them.
        return new StateToken$26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol)
    {
        return new StateToken$$26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitObject(Object symbol)
    {
        // Plain Java values of type Object, Double, Long or String each get their own successor
        // state.
        return new StateObject26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue26(getFactory(), symbol, StateLPar142.this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse26(getFactory(), symbol, StateLPar142.this);
    }

    // Stack symbols of this state, bottom to top.
    public List<Object> stack()
    {
        // The Identifier state is directly below this parenthesis.
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifierState = getPrev();
        final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = identifierState.getPrev();
        // The Expression sits three links down, below the Dot.
        final StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        // Example: Expression e, Dot d, Identifier f and LPar p give [e, d, f, p]. The list is
        // fixed-size, as Arrays.asList returns.
        return Arrays.asList(exprState.getNode(), dotState.getNode(), identifierState.getNode(), getNode());
    }
}
