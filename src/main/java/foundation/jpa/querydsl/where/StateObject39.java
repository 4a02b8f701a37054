/*
 * Parser state with one value on top of the stack where a comma-separated list is expected. A
 * closing parenthesis or a comma reduces the value to a one-element list and then replays that
 * token. A dot is shifted instead, so a member path is built before any list forms.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateObject39
        extends StackState<Object, State>
{

    public StateObject39(final QueryFactory factory, final Object node, final State prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol)
            throws UnexpectedInputException
    {
        // This state is popped, so the new list goes to the state below it, and the RPar is then
        // passed to whichever state that call returns.
        final State previous = getPrev();
        return previous
                .visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(this.getNode()))
                .visitRPar(symbol)
                ;
    }

    @Override
    public State visitComma(final Comma symbol)
            throws UnexpectedInputException
    {
        // This is the same reduction as for RPar; the replayed comma lets the fresh list grow by
        // another element.
        final State previous = getPrev();
        return previous
                .visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(this.getNode()))
                .visitComma(symbol)
                ;
    }

    @Override
    public State visitDot(final Dot symbol)
    {
        return new StateDot6(getFactory(), symbol, this);
    }

    /**
     * The frame holds only this node, since the state below is not part of the rule.
     */
    public List<Object> stack()
    {
        return Arrays.asList(this.getNode());
    }
}
