/*
 * Parser state holding a bare value whose next token decides between reducing and shifting. On end
 * of input, Or, And, Plus, Minus, Star, Sl or the "%" token, the factory's is() turns the value
 * into an atomic expression. That expression goes to the state below, and the same token is then
 * replayed on whatever state comes back. A Dot instead pushes a new state, so a member path is
 * read before any reduction.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateObject9
        extends StackState<Object, State>
{

    public StateObject9(final QueryFactory factory, final Object node, final State prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(final End symbol)
            throws UnexpectedInputException
    {
        // Every visit override except visitDot follows this pattern: pop this state, wrap the node
        // via is(), deliver it through visitAtomicExpression, then call the same visit method on
        // the returned state. The token is not consumed by the reduction, so the order matters:
        // reduce first, then let the returned state decide whether it accepts the token.
        final State previous = getPrev();
        return previous
                .visitAtomicExpression(getFactory().is(this.getNode()))
                .visitEnd(symbol)
                ;
    }

    @Override
    public State visitOr(final Or symbol)
            throws UnexpectedInputException
    {
        final State previous = getPrev();
        return previous
                .visitAtomicExpression(getFactory().is(this.getNode()))
                .visitOr(symbol)
                ;
    }

    @Override
    public State visitAnd(final And symbol)
            throws UnexpectedInputException
    {
        final State previous = getPrev();
        return previous
                .visitAtomicExpression(getFactory().is(this.getNode()))
                .visitAnd(symbol)
                ;
    }

    @Override
    public State visitPlus(final Plus symbol)
            throws UnexpectedInputException
    {
        final State previous = getPrev();
        return previous
                .visitAtomicExpression(getFactory().is(this.getNode()))
                .visitPlus(symbol)
                ;
    }

    @Override
    public State visitMinus(final Minus symbol)
            throws UnexpectedInputException
    {
        final State previous = getPrev();
        return previous
                .visitAtomicExpression(getFactory().is(this.getNode()))
                .visitMinus(symbol)
                ;
    }

    @Override
    public State visitStar(final Star symbol)
            throws UnexpectedInputException
    {
        final State previous = getPrev();
        return previous
                .visitAtomicExpression(getFactory().is(this.getNode()))
                .visitStar(symbol)
                ;
    }

    @Override
    public State visitSl(final Sl symbol)
            throws UnexpectedInputException
    {
        final State previous = getPrev();
        return previous
                .visitAtomicExpression(getFactory().is(this.getNode()))
                .visitSl(symbol)
                ;
    }

    @Override
    public State visitToken(@Named("%") final Token symbol)
            throws UnexpectedInputException
    {
        final State previous = getPrev();
        return previous
                .visitAtomicExpression(getFactory().is(this.getNode()))
                .visitToken(symbol)
                ;
    }

    @Override
    public State visitDot(final Dot symbol)
    {
        // A Dot is shifted, not reduced: the value stays on the stack beneath StateDot3, and the
        // atomic-expression reduction happens only after the path is complete.
        return new StateDot3(getFactory(), symbol, this);
    }

    public List<Object> stack()
    {
        // This frame holds only this node.
        return Arrays.asList(this.getNode());
    }
}
