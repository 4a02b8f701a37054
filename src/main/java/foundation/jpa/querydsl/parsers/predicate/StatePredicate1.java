/*
 * Parser state holding a complete Predicate; the one symbol it overrides is End, which shifts into
 * StateEnd1, and stack() returns just the predicate.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StatePredicate1 extends StackState<Predicate, State> {

    public StatePredicate1(QueryRules factory, Predicate node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) {
        return new StateEnd1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }

}
