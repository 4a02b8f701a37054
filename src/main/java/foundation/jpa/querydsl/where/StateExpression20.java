/*
 * Parser state for an expression, a ~ token and a second expression stacked in that order, this
 * state on top. On a closing parenthesis, or, or and it reduces the three frames: the operator and
 * left operand are found by following getPrev twice, the factory builds one relational boolean
 * node from them and this node, and the state under the left operand receives it as a goto. The
 * lookahead is then replayed on whatever state the goto returns, since reducing does not consume
 * it.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression20 extends StackState<Expression, StackState<Tilda, StackState<Expression, ? extends State>>> {

    public StateExpression20(QueryFactory factory, Expression node, StackState<Tilda, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The frame directly below is the ~ token; the one under it is the left operand, and its
        // predecessor is the state that resumes parsing.
        StackState<Tilda, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        // For a ~ b followed by or, the factory receives (a, ~, b) and the resulting state then
        // processes the or.
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Returns the left operand, the operator token and the right operand, deepest first, without
     * changing the stack.
     */
    public List<Object> stack() {
        StackState<Tilda, StackState<Expression, ? extends State>> operator = (StackState) getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), this.getNode());
    }
}
