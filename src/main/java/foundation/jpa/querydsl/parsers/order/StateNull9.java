/*
 * Parser state for Expression, Is and Null stacked in that order. When Then, Or or And follows,
 * the factory's is method folds the three nodes into one relational expression. The state under
 * the Expression receives it through visitRelationalExpressionOfAny, and the pending symbol is
 * visited on whatever state that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nesting fixes the chain: Null at this state, an Is state one step down, an Expression state
 * two steps down.
 */
public class StateNull9 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {

    public StateNull9(OrderRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // operator is the Is entry and operand the Expression entry; before is where parsing
        // continues after the three are removed.
        StackState<Is, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        // Then closes the operand, so the node is built and passed to before first, and the Then
        // symbol is visited on the goto result.
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Returns Expression, Is and Null in stack order, oldest first.
     */
    public List<Object> stack() {
        StackState<Is, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        return Arrays.asList(operand.getNode(), operator.getNode(), getNode());
    }
}
