/*
 * Final accepting state: End has been shifted on top of an entry holding an Expression array. The
 * parse is finished, and the array below is the result.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StateEnd1 extends StackState<End, StackState<Expression[], ? extends State>> {

    public StateEnd1(GroupFactory factory, End node, StackState<Expression[], ?
            extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Returns true unconditionally, so reaching this state is itself the signal that input was
     * accepted.
     */
    public boolean accepted() {
        return true;
    }

    @Override
    public Expression[] result() {
        return getPrev().getNode();
    }

    public List<Object> stack() {
        StackState<Expression[], ? extends State> prev = getPrev();
        return Arrays.asList(
                prev.getNode(), getNode()
        );
    }

}
