/*
 * Reduces an ExclEqual comparison once its right additive operand has been read. The stack holds
 * the left expression, the ExclEqual symbol and this node. Else, When, Or and And each trigger a
 * reduce: the factory's is rule builds the relational expression, the state beneath the left
 * operand receives it, and the returned state gets the same lookahead. Plus and Minus are shifted,
 * keeping this state below the new one, so arithmetic on the right binds tighter than the
 * comparison.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny150 extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {

    /**
     * Prev has to be an ExclEqual state resting on an expression state; each reduce walks that
     * chain two steps.
     */
    public StateAdditiveExpressionOfAny150(QueryRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol)
        throws UnexpectedInputException {
        // Else ends the right operand, so a != b is reduced here and Else is then offered to the
        // outer state rather than consumed.
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol)
        throws UnexpectedInputException {
        // When is handled the same way: the comparison is finished before the outer level sees the
        // When.
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // For a != b or c, the result is is(a, !=, b) combined with c at the outer level, not a
        // compared against b or c.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Keeping this state as predecessor means that in a != b + c the plus is folded into the right
     * operand before any reduction.
     */
    @Override
    public State visitPlus(Plus symbol)
        {
        return new StatePlus42(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol)
        {
        return new StateMinus280(getFactory(), symbol, this);
    }

    /**
     * Returns the left operand, the ExclEqual symbol and the right operand, in input order.
     */
    public List<Object> stack() {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
