/*
 * Parser state for a stack of Expression, Is and Null, with Null on top. When, Or and And each
 * reduce the three nodes through the factory's is method into one relational expression. That
 * expression goes to the state beneath the Expression, and the same lookahead symbol is then
 * visited on the state this produces.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the order of the predecessor chain: Null here, Is one step down,
 * Expression two steps down.
 */
public class StateNull3 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {

    public StateNull3(OrderRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // operator is the Is entry and operand the Expression entry; before lies below both and
        // receives the reduced expression.
        StackState<Is, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        // The When symbol is forwarded only after the goto, because the state that accepts When is
        // the one reached after the reduction, not this one.
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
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
