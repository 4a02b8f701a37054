/*
 * Reduction state for a comma-separated non-empty list, with a list, a comma and a new expression
 * on the stack. On a closing parenthesis or another comma it pops those three and lets
 * NonEmpty.Rules.is combine them into one list. It hands that list to the state below through its
 * goto method and then replays the same lookahead on the returned state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny51 extends StackState<Expression<?>, StackState<Comma, StackState<List<Expression<?>>, ? extends State>>> {

    public StateExpressionOfAny51(SelectRules factory, Expression<?> node, StackState<Comma, StackState<List<Expression<?>>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * The closing parenthesis is not consumed here. It is passed on to whatever state the goto
     * returns, and that state decides how the list ends.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        @SuppressWarnings("unchecked") StackState<Comma, StackState<List<Expression<?>>, ? extends State>> commaState = getPrev();
        StackState<List<Expression<?>>, ? extends State> listState = commaState.getPrev();
        State outerState = listState.getPrev();
        return outerState.visitCommaSeparatedNonEmptyListOfExpressionOfAny(NonEmpty.Rules.is(listState.getNode(), commaState.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * This is the same reduction as for the parenthesis, so in 'a, b, c' the second comma first
     * merges [a] with b before c is read.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        @SuppressWarnings("unchecked") StackState<Comma, StackState<List<Expression<?>>, ? extends State>> commaState = getPrev();
        StackState<List<Expression<?>>, ? extends State> listState = commaState.getPrev();
        State outerState = listState.getPrev();
        return outerState.visitCommaSeparatedNonEmptyListOfExpressionOfAny(NonEmpty.Rules.is(listState.getNode(), commaState.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns [list, comma, expression] without reducing anything.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked") StackState<Comma, StackState<List<Expression<?>>, ? extends State>> commaState = getPrev();
        StackState<List<Expression<?>>, ? extends State> listState = commaState.getPrev();
        return Arrays.asList(listState.getNode(), commaState.getNode(), getNode());
    }

}
