/*
 * Holds an expression that follows a comma in a list ended by End or another Comma. The comma and
 * the list so far lie in the two states beneath it. Either token makes NonEmpty.Rules.is combine
 * list, comma and expression into a non-empty list of expressions. That list is pushed onto the
 * state under the list, and the token is replayed there.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression3 extends StackState<Expression, StackState<Comma, StackState<List<Expression>, ? extends State>>> {
    public StateExpression3(GroupFactory factory, Expression node, StackState<Comma, StackState<List<Expression>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Comma, StackState<List<Expression>, ? extends State>> comma = getPrev();
        StackState<List<Expression>, ? extends State> list = comma.getPrev();
        final State outer = list.getPrev();

        // At End the list is complete. It is reduced first so the outer state can see the whole
        // list before End is processed.
        return outer.
            visitNonEmptyListOfExpression(NonEmpty.Rules.is(list.getNode(),
                comma.getNode(),
                getNode()
            )).
            visitEnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Comma, StackState<List<Expression>, ? extends State>> comma = getPrev();
        StackState<List<Expression>, ? extends State> list = comma.getPrev();
        final State outer = list.getPrev();

        return outer.
            visitNonEmptyListOfExpression(NonEmpty.Rules.is(list.getNode(),
                comma.getNode(),
                getNode()
            )).
            visitComma(symbol);
    }

    /**
     * Lists the list so far, the comma token and this expression in that order.
     */
    public List<Object> stack() {
        StackState<Comma, StackState<List<Expression>, ? extends State>> comma = getPrev();
        StackState<List<Expression>, ? extends State> list = comma.getPrev();
        return Arrays.<Object>asList(list.getNode(), comma.getNode(), getNode());
    }
}
