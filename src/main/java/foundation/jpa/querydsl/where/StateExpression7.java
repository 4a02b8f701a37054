/*
 * Parser state for an expression, an = token and a second expression, stacked in that order with
 * this state on top. It reduces on end of input, or, or and, rather than on a closing parenthesis.
 * The operator and left operand are reached by following getPrev twice, the factory builds one
 * relational boolean node from the three values, and that node goes as a goto to the state below
 * the left operand. The lookahead, End included, is then replayed on the returned state, because
 * the reduction does not consume it.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression7 extends StackState<Expression, StackState<Equal, StackState<Expression, ? extends State>>> {

    public StateExpression7(QueryFactory factory, Expression node, StackState<Equal, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        // For a = b at end of input, the node is is(a, =, b), and the returned state then receives
        // the End symbol.
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Lists left operand, operator token and right operand, deepest first, without altering the
     * stack.
     */
    public List<Object> stack() {
        StackState<Equal, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), this.getNode());
    }
}
