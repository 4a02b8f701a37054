/*
 * Accepting state: an End marker pushed on top of a state holding an Expression array, where
 * accepted() reports true and result() hands back that array as the parse output.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public
class StateEnd1
    extends StackState<End, StackState<Expression<?>[], ? extends State>>
{
    public StateEnd1(
        final SelectRules factory,
        final End node,
        final StackState<Expression<?>[], ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    public boolean accepted() {
        return true;
    }

    @Override
    public Expression<?>[] result() {
        // The array one level down is the finished result; the End node itself carries none.
        return this.getPrev().getNode();
    }

    /**
     * Lists the array and the End marker in stack order.
     */
    public List<Object> stack() {
        final var level1 = (StackState<Expression<?>[], ? extends State>) this.getPrev();

        return Arrays.asList(
            level1.getNode(),
            this.getNode()
        );
    }
}
