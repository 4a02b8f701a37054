/*
 * Parser state for the opening parenthesis of a value list that follows an expression, a Not and
 * an In, so it sits four symbols deep in the stack. Each visit method wraps the incoming symbol
 * with this state as its predecessor, and the prev chain forms the stack. Only plain values are
 * accepted here: Object, Double, Long and String literals and identifiers, collected as a List of
 * Object rather than of expressions. No minus sign or arithmetic level is handled in this state.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// State #21 of LPAR
public class StateLPar21
    extends StackState<LPar,
                       StackState<In,
                       StackState<Not, StackState<Expression, ? extends State>>>>
{
    public StateLPar21(QueryFactory factory, LPar node, StackState<In, StackState<Not, StackState<Expression, ? extends State>>> prev)
    {
        super(factory, node, prev);
    }

    /**
     * The empty list reaches StateCommaSeparatedListOfObject4 through
     * visitCommaSeparatedListOfObject, and the RPar is delivered to that state instead of being
     * handled here.
     */
    @Override
    public State visitRPar(RPar symbol)
        throws UnexpectedInputException
    {
        // An empty value list is reduced before the closing parenthesis is consumed
        return visitCommaSeparatedListOfObject(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfObject(List <Object> symbol)
    {
        return new StateCommaSeparatedListOfObject4(getFactory(), symbol, this);
    }

    /**
     * The non-empty list goes to a different state than the possibly empty list above,
     * StateCommaSeparatedNonEmptyListOfObject1 versus StateCommaSeparatedListOfObject4.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfObject(List <Object> symbol)
    {
        return new StateCommaSeparatedNonEmptyListOfObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject39(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble39(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong39(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString39(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier41(getFactory(), symbol, this);
    }

    /**
     * Walks three prev links and returns the nodes bottom-first: [Expression, Not, In, LPar]. The
     * constructor's parameter type fixes all three lower levels, so no casts are needed.
     */
    public List <Object> stack()
    {
        StackState<In, StackState<Not, StackState<Expression, ? extends State>>> __tmp0 = getPrev();
        StackState<Not, StackState<Expression, ? extends State>> __tmp1 = __tmp0.getPrev();
        StackState<Expression, ? extends State> __tmp2 = __tmp1.getPrev();
        return Arrays.asList(__tmp2.getNode(), __tmp1.getNode(), __tmp0.getNode(), getNode());
    }
}
