/*
 * Parser state for an Expression on top of the stack, followed by End or ','. For either symbol it
 * wraps the expression through NonEmpty.Rules.is and passes the value to
 * visitNonEmptyListOfExpression on the state below. It then replays the same End or comma on the
 * state returned. This is how the expressions of a comma-separated list start being collected
 * before the final End.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression1 extends StackState<Expression, State> {

    public StateExpression1(GroupFactory factory, Expression node, State
            prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // The Expression is popped and re-pushed as a non-empty list value. The End is then
        // offered to the resulting state, which can shift it into an accepting state.
        return prev.visitNonEmptyListOfExpression(
                NonEmpty.Rules.is(getNode())
        ).visitEnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // A comma triggers the same list reduction, so the separator is consumed by the list-level
        // state rather than by this one.
        return prev.visitNonEmptyListOfExpression(
                NonEmpty.Rules.is(getNode())
        ).visitComma(symbol);
    }

    /**
     * One entry only, the Expression.
     */
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }

}
