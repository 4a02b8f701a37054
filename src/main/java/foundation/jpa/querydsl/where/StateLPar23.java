/*
 * Parser state reached when an opening parenthesis follows an Identifier. It keeps the LPar as its
 * node and the Identifier state as its predecessor. Each visit method wraps the incoming symbol or
 * reduced value in a new state that points back to this one, building the parse stack through prev
 * links without popping anything. Between the parentheses it accepts a comma-separated list of
 * expressions, starting from literals, identifiers, a minus sign or an already reduced expression
 * of any level.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// State #23 of LPAR
public class StateLPar23
    extends StackState<LPar,
                       StackState<Identifier, ? extends State>>
{
    public StateLPar23(QueryFactory factory, LPar node, StackState<Identifier, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    /**
     * The list value goes through this state's own list handler first, so the RPar is received by
     * StateCommaSeparatedListOfExpression8 and not by this state.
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
        return new StateCommaSeparatedListOfExpression8(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpression(List <Expression> symbol)
    {
        return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(), symbol, this);
    }

    /**
     * Each expression level, from Expression down to AtomicExpression, gets its own target state,
     * so the next state knows which level of value it holds.
     */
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
     * Raw literals typed Object, Double, Long and String each move to a separate state chosen by
     * their Java type.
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
     * Rebuilds the stack bottom-first by following one prev link. For input such as name( the
     * result is [Identifier node, LPar node]. Arrays.asList gives a fixed-size list.
     */
    public List <Object> stack()
    {
        StackState<Identifier, ? extends State> __tmp0 = getPrev();
        return Arrays.asList(__tmp0.getNode(), getNode());
    }
}
