/*
 * Holds an expression that follows a comma in a list ended by RPar. The comma and the list built
 * so far sit in the two states beneath it. On RPar or a further Comma, NonEmpty.Rules.is combines
 * list, comma and expression into a comma-separated non-empty list. That value goes to the state
 * under the list, and the token is then replayed on whatever state that returns.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression20 extends StackState<Expression, StackState<Comma, StackState<List<Expression>, ? extends State>>> {
    public StateExpression20(GroupFactory factory, Expression node, StackState<Comma, StackState<List<Expression>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The chain is expression, then comma, then list; the list state's prev is where the
        // combined list goes.
        StackState<Comma, StackState<List<Expression>, ? extends State>> comma = getPrev();
        StackState<List<Expression>, ? extends State> list = comma.getPrev();
        final State outer = list.getPrev();

        return outer.
            visitCommaSeparatedNonEmptyListOfExpression(NonEmpty.Rules.is(list.getNode(),
                comma.getNode(),
                getNode()
            )).
            visitRPar(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Comma, StackState<List<Expression>, ? extends State>> comma = getPrev();
        StackState<List<Expression>, ? extends State> list = comma.getPrev();
        final State outer = list.getPrev();

        // The comma is not shifted here. After the reduction, the state reached by the new list
        // handles it.
        return outer.
            visitCommaSeparatedNonEmptyListOfExpression(NonEmpty.Rules.is(list.getNode(),
                comma.getNode(),
                getNode()
            )).
            visitComma(symbol);
    }

    /**
     * The result is [list so far, Comma token, expression].
     */
    public List<Object> stack() {
        StackState<Comma, StackState<List<Expression>, ? extends State>> comma = getPrev();
        StackState<List<Expression>, ? extends State> list = comma.getPrev();
        return Arrays.<Object>asList(list.getNode(), comma.getNode(), getNode());
    }
}
