/*
 * Parser state for a left parenthesis on top of In, Not and an Expression, so the stack reads
 * Expression, Not, In, LPar, as after input shaped like `x not in (`. The expected contents are a
 * comma-separated list of expressions. This state therefore handles list symbols as well as the
 * usual expression and token transitions. A right parenthesis straight after the left one is also
 * accepted. Every visit pushes a new state linked back to this one, and stack() follows three prev
 * links to read all four symbols.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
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
 * The nested type arguments spell out the three states below, from In down to the Expression.
 * stack() can then walk them with no casts.
 */
public class StateLPar140 extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>
{

    /**
     * prev must be the In state, which itself sits on Not and Expression states. The compiler
     * enforces that chain through the parameter type.
     */
    public StateLPar140(QueryRules factory, LPar node, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev)
    {
        super(factory, node, prev);
    }

    /**
     * Reached when `)` follows `(` with nothing between.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException
    {
        // The list from CommaSeparated.Rules.is() is pushed first as the list state, and then the
        // RPar is passed to that new state. Order matters: the list state must be on the stack so
        // that it, not this state, takes the closing parenthesis. For `x not in ()`, the stack
        // becomes Expression, Not, In, LPar, list before `)` is handled.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
            .visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol)
    {
        // This list target is the only transition that differs from StateLPar142, which uses
        // StateCommaSeparatedListOfExpressionOfAny14.
        return new StateCommaSeparatedListOfExpressionOfAny13(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol)
    {
        // A non-empty list goes to the same class as in StateLPar142, so both contexts share that
        // successor.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol)
    {
        // Expressions read inside these parentheses use a different set of successors (9, 10, 11,
        // 18, 20, 26) from those after a parenthesis on a Token.
        return new StateExpressionOfAny9(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitCase(Case symbol)
    {
        return new StateCase9(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol)
    {
        return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol)
    {
        return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitNot(Not symbol)
    {
        // A Not inside the list pushes StateNot13. This is a new Not symbol and is separate from
        // the Not already lower on the stack.
        return new StateNot13(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol)
    {
        return new StateRelationalExpressionOfAny11(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny18(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus29(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitLPar(LPar symbol)
    {
        // A nested parenthesis inside the list pushes StateLPar48, not this class.
        return new StateLPar48(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier27(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol)
    {
        // The five aggregate visits share one Token type. Only their method names and @Named
        // labels separate them.
        return new StateToken$26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol)
    {
        return new StateToken$$26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitObject(Object symbol)
    {
        // Object, Double, Long and String come in as plain Java values, each with its own
        // successor.
        return new StateObject26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue26(getFactory(), symbol, StateLPar140.this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse26(getFactory(), symbol, StateLPar140.this);
    }

    // Stack symbols of this state, bottom to top.
    public List<Object> stack()
    {
        // Three prev steps are needed because the Expression sits three links below this
        // parenthesis.
        final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> inState = getPrev();
        final StackState<Not, StackState<Expression<?>, ? extends State>> notState = inState.getPrev();
        final StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        // Example: Expression e, Not n, In i and LPar p give [e, n, i, p]. The list is fixed-size,
        // as Arrays.asList returns.
        return Arrays.asList(exprState.getNode(), notState.getNode(), inState.getNode(), getNode());
    }

}
