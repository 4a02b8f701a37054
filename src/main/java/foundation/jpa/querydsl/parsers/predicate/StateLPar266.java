/*
 * Parser state reached when an opening parenthesis has just been shifted after an Identifier. Each
 * visit method is one transition: given the symbol just recognised, it builds the next state and
 * hands it the shared QueryRules factory and this state as predecessor. The chain of predecessor
 * links therefore serves as the parse stack that later reductions read back through. A closing
 * parenthesis arriving straight after the opening one is handled without consuming it. The parser
 * first produces the comma-separated list nonterminal from CommaSeparated.Rules.is(), then passes
 * the parenthesis to the state that list leads to.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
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
 * The node is the LPar token, and the predecessor must be a state whose node is an Identifier;
 * stack() relies on that shape.
 */
public class StateLPar266
    extends StackState<LPar, StackState<Identifier, ? extends State>>
{
    /**
     * The generic type of prev limits callers to a predecessor holding an Identifier, which is
     * what lets stack() cast getPrev() back to that type.
     */
    public StateLPar266(QueryRules factory, LPar node, StackState<Identifier, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol)
        throws UnexpectedInputException
    {
        // The list nonterminal is produced first, moving to
        // StateCommaSeparatedListOfExpressionOfAny25 via the method below. The same RPar is then
        // replayed on that new state, so whatever it does with a closing parenthesis decides the
        // outcome.
        return visitCommaSeparatedListOfExpressionOfAny(
            CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol)
    {
        // Goto on the list nonterminal, shared by a reduced argument list and by the list that
        // visitRPar produces on its own.
        return new StateCommaSeparatedListOfExpressionOfAny25(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol)
    {
        // The non-empty list has its own target state, separate from the one visitRPar reaches.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol)
    {
        return new StateExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol)
    {
        return new StateCase9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol)
    {
        // From here down to the atomic level, each expression nonterminal has its own target
        // state, so a reduction can stop at any precedence level and the parser still has a
        // transition to follow from this state.
        return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol)
    {
        return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol)
    {
        // Not and Minus are shifted as prefix tokens; their states wait for the operand that
        // follows.
        return new StateNot13(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol)
    {
        return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus29(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol)
    {
        // A nested opening parenthesis pushes another state, so nesting depth is limited only by
        // how long the prev chain grows.
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol)
    {
        // The five aggregate keywords all arrive as Token and are told apart only by which visit
        // method is called; the @Named value on each parameter gives the keyword.
        return new StateToken$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol)
    {
        return new StateToken$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol)
    {
        // The literal kinds Object, Double, Long, String, True and False each shift into their own
        // state.
        return new StateObject26(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble26(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong26(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString26(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue26(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse26(getFactory(), symbol, this);
    }

    public List<Object> stack()
    {
        // The unchecked cast holds because the constructor accepts only a predecessor typed as a
        // StackState over Identifier.
        @SuppressWarnings("unchecked")
        StackState<Identifier, ? extends State> parent = (StackState<Identifier, ? extends State>) getPrev();

        // Oldest first: for the input name ( the list is [Identifier name, LPar].
        return Arrays.asList(parent.getNode(), getNode());
    }
}
