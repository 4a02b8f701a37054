/*
 * Parser stack state holding a right operand expression above an And and a left operand, which
 * reduces those three entries to one logical-and expression when Then, Or or And comes next. Each
 * handler walks two prev links to recover the operands and hands the result of the factory's is
 * call to the state beneath the left operand. It then replays the same lookahead on whatever state
 * that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters fix the stack shape (Expression on top, And below it, Expression below
 * that), so the getPrev chains in every handler are type-checked without casts.
 */
public class StateRelationalExpressionOfAny69 extends StackState<Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>> {
    public StateRelationalExpressionOfAny69(OrderRules factory, Expression<?> node, StackState<And, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Example: for stack [a, And, b] with lookahead Or, is(a, And, b) gives x, the state under
        // a receives x as a logical-and expression, and the state it returns then receives the Or.
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Stack contents in bottom-to-top order: left operand, And, right operand.
     */
    public List<Object> stack() {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        return Arrays.asList(parent2.getNode(), prev.getNode(), getNode());
    }
}
