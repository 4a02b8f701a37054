/*
 * Parser state topping a stack of expression, >= token and expression. When the lookahead is a
 * closing parenthesis, or, or and, the three frames are reduced: the operator and left operand are
 * reached by following getPrev twice, the factory combines all three into one relational boolean
 * node, and that node is given as a goto to the state under the left operand. The lookahead is
 * then replayed on the state the goto returns, because the reduction does not consume it.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression23 extends StackState<Expression, StackState<GtEqual, StackState<Expression, ? extends State>>> {

    public StateExpression23(QueryFactory factory, Expression node, StackState<GtEqual, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The >= token is one frame down and the left operand two frames down; the frame below
        // those is where parsing resumes.
        StackState<GtEqual, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        // For a >= b followed by or, the factory sees (a, >=, b) and the goto state then receives
        // the or itself.
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Returns the stacked values deepest first, matching the order used in the reduction.
     */
    public List<Object> stack() {
        StackState<GtEqual, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), this.getNode());
    }
}
