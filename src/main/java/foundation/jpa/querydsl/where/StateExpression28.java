/*
 * Parser state for a list of expressions followed by a comma and one more expression, with this
 * state on top. On a closing parenthesis or another comma it reduces: the comma and list frames
 * are reached by following getPrev twice, NonEmpty.Rules.is combines the list, comma and new
 * expression into one list value, and the state under the list receives it as a goto. The
 * lookahead is then replayed on the returned state.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression28 extends StackState<Expression, StackState<Comma, StackState<List<Expression>, ? extends State>>> {

    public StateExpression28(QueryFactory factory, Expression node, StackState<Comma, StackState<List<Expression>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Comma, StackState<List<Expression>, ? extends State>> comma = (StackState) getPrev();
        StackState<List<Expression>, ? extends State> list = comma.getPrev();
        State prev = list.getPrev();
        // Because the comma lookahead is replayed after each reduction, every further element
        // repeats this pattern: with a list covering x, then , y , z ), y is folded in on the
        // second comma and z on the parenthesis.
        return prev.visitCommaSeparatedNonEmptyListOfExpression(NonEmpty.Rules.is(list.getNode(), comma.getNode(), this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Comma, StackState<List<Expression>, ? extends State>> comma = (StackState) getPrev();
        StackState<List<Expression>, ? extends State> list = comma.getPrev();
        State prev = list.getPrev();
        return prev.visitCommaSeparatedNonEmptyListOfExpression(NonEmpty.Rules.is(list.getNode(), comma.getNode(), this.getNode())).visitComma(symbol);
    }

    /**
     * Returns the list, the comma token and the expression, deepest first, matching the arguments
     * of the reduction.
     */
    public List<Object> stack() {
        StackState<Comma, StackState<List<Expression>, ? extends State>> comma = (StackState) getPrev();
        StackState<List<Expression>, ? extends State> list = comma.getPrev();
        return Arrays.asList(list.getNode(), comma.getNode(), this.getNode());
    }
}
