/*
 * Parser state for the stack shape list, comma, value, which is the last symbol of a rule that
 * extends a comma-separated list. A closing parenthesis or another comma collapses all three into
 * one list, hands it to the state under them, then replays the token. A dot shifts so the value
 * can first take member access.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateObject66
        extends StackState<Object, StackState<Comma, StackState<List<Object>, ? extends State>>>
{

    public StateObject66(final QueryFactory factory, final Object node, final StackState<Comma, StackState<List<Object>, ? extends State>> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol)
            throws UnexpectedInputException
    {
        // This walks three links down: this value, then the comma, then the earlier list, and the
        // state beneath receives the reduction. Example: with stack [list, ',', x] and lookahead
        // ')', three nodes become one list node, and ')' is offered to the returned state.
        final StackState<Comma, StackState<List<Object>, ? extends State>> pprev = getPrev();
        final StackState<List<Object>, ? extends State> ppprev = pprev.getPrev();
        final State pppprev = ppprev.getPrev();
        return pppprev
                .visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(ppprev.getNode(), pprev.getNode(), this.getNode()))
                .visitRPar(symbol)
                ;
    }

    @Override
    public State visitComma(final Comma symbol)
            throws UnexpectedInputException
    {
        // This is the same three-step walk as for RPar; replaying the comma means a further
        // element can repeat this reduction once more.
        final StackState<Comma, StackState<List<Object>, ? extends State>> pprev = getPrev();
        final StackState<List<Object>, ? extends State> ppprev = pprev.getPrev();
        final State pppprev = ppprev.getPrev();
        return pppprev
                .visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(ppprev.getNode(), pprev.getNode(), this.getNode()))
                .visitComma(symbol)
                ;
    }

    @Override
    public State visitDot(final Dot symbol)
    {
        return new StateDot6(getFactory(), symbol, this);
    }

    public List<Object> stack()
    {
        // The nodes come back in stack order, oldest first, matching the arguments given to
        // NonEmpty.Rules.is.
        final StackState<Comma, StackState<List<Object>, ? extends State>> pprev = getPrev();
        final StackState<List<Object>, ? extends State> ppprev = pprev.getPrev();
        return Arrays.asList(ppprev.getNode(), pprev.getNode(), this.getNode());
    }
}
