/*
 * Parser state for an opening parenthesis that follows an Object value, a Dot and an Identifier,
 * so the stack below it reads Object, Dot, Identifier. Each visit method pushes the incoming
 * symbol or reduced value as a new state whose predecessor is this one, and the chain of prev
 * links is the parse stack. Between the parentheses it accepts a comma-separated list of
 * expressions, starting from literals, identifiers, a minus sign or a reduced expression of any
 * level.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// State #22 of LPAR
public class StateLPar22
    extends StackState<LPar,
                       StackState<Identifier,
                       StackState<Dot, StackState<Object, ? extends State>>>>
{
    public StateLPar22(QueryFactory factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev)
    {
        super(factory, node, prev);
    }

    /**
     * Routing the RPar through the list handler means it lands on
     * StateCommaSeparatedListOfExpression7, not on this state.
     */
    @Override
    public State visitRPar(RPar symbol)
        throws UnexpectedInputException
    {
        // An empty argument list is reduced before the closing parenthesis is consumed
        return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpression(List <Expression> symbol)
    {
        return new StateCommaSeparatedListOfExpression7(getFactory(), symbol, this);
    }

    /**
     * Non-empty and possibly empty lists go to different states:
     * StateCommaSeparatedNonEmptyListOfExpression1 here versus
     * StateCommaSeparatedListOfExpression7 above.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpression(List <Expression> symbol)
    {
        return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpression(Expression symbol)
    {
        return new StateExpression14(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol)
    {
        return new StateAdditiveExpression14(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol)
    {
        return new StateMultiplicativeExpression16(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol)
    {
        return new StateUnaryExpression21(getFactory(), symbol, this);
    }

    /**
     * A leading minus is pushed as its own state, so an argument such as -1 starts with a Minus
     * state before the Long arrives.
     */
    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus23(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol)
    {
        return new StateAtomicExpression21(getFactory(), symbol, this);
    }

    /**
     * Literals typed Object, Double, Long and String each move to a separate state chosen by their
     * Java type.
     */
    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject21(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble21(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong21(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString21(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier22(getFactory(), symbol, this);
    }

    /**
     * Walks three prev links and returns the four nodes bottom-first: [Object, Dot, Identifier,
     * LPar]. The constructor's parameter type fixes the three lower levels, so no casts are
     * needed.
     */
    public List <Object> stack()
    {
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> __tmp0 = getPrev();
        StackState<Dot, StackState<Object, ? extends State>> __tmp1 = __tmp0.getPrev();
        StackState<Object, ? extends State> __tmp2 = __tmp1.getPrev();
        return Arrays.asList(__tmp2.getNode(), __tmp1.getNode(), __tmp0.getNode(), getNode());
    }
}
