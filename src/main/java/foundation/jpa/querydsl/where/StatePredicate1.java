/*
 * Parser state holding a finished Predicate. It accepts only end of input, shifting StateEnd1 with
 * this state as prev so the Predicate stays reachable.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Predicate;

import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StatePredicate1
        extends StackState<Predicate, State>
{

    public StatePredicate1(final QueryFactory factory, final Predicate node, final State prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(final End symbol)
    {
        return new StateEnd1(getFactory(), symbol, this);
    }

    public List<Object> stack()
    {
        // This frame holds only the Predicate node.
        return Arrays.asList(this.getNode());
    }
}
