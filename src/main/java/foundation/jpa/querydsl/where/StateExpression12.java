/*
 * Parser state for the right operand of a greater-or-equal comparison; the two states below it on
 * the stack hold the GtEqual token and the left operand. Each of End, Or and And triggers the same
 * reduction. The factory's is combines the three nodes, the result goes to the state under the
 * left operand through visitRelationalBooleanExpression, and the token that triggered the
 * reduction is then delivered to the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression12 extends StackState<Expression, StackState<GtEqual, StackState<Expression, ? extends State>>> {
    public StateExpression12(QueryFactory factory, Expression node, StackState<GtEqual, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * For p >= 1 and q, the comparison p >= 1 is reduced before And is passed on, so the whole
     * comparison becomes one operand of the And.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Frame bottom first, matching the argument order passed to is.
     */
    public List<Object> stack() {
        StackState<GtEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        return Arrays.<Object>asList(leftState.getNode(), operatorState.getNode(), getNode());
    }
}
