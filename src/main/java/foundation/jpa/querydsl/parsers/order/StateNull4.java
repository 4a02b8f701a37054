/*
 * Parser state whose top three entries are Expression, Not and Null, with Null on top. On When, Or
 * or And it builds a relational expression from these nodes with the factory's is method, passing
 * the Not node. It hands the result to the state under the Expression and replays the lookahead
 * there. The reduction leaves the token itself in place, so the replay is what actually consumes
 * it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Generic nesting reads newest first: Null node, then a Not state, then an Expression state.
 */
public class StateNull4 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev has to be the Not state sitting on the Expression state, since getPrev is followed
     * twice in each method.
     */
    public StateNull4(OrderRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        // The three entries collapse into one node before When is handled: the goto on before
        // yields the next state, and When is visited on that.
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Snapshot of the three held nodes, Expression first and Null last.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        return Arrays.asList(operand.getNode(), operator.getNode(), getNode());
    }
}
