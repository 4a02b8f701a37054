/*
 * Final state once the end marker follows a complete predicate. accepted() reports success and
 * result() returns that predicate.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StateEnd1 extends StackState<End, StackState<Predicate, ? extends State>> {
    public StateEnd1(QueryRules factory, End node, StackState<Predicate, ? extends State> prev) {
        super(factory, node, prev);
    }

    public boolean accepted() {
        return true;
    }

    @Override
    public Predicate result() {
        // The previous link is typed to hold a Predicate, so no cast is needed.
        return getPrev().getNode();
    }

    public List<Object> stack() {
        StackState<Predicate, ? extends State> st = getPrev();
        return Arrays.asList(st.getNode(), getNode());
    }
}
