/*
 * Reduces a Tilda comparison when the additive expression to its right is complete. The stack
 * holds the left expression, the Tilda symbol and this node. Else, When, Or or And end the right
 * operand: the three items go to the factory's is rule, the state under the left operand receives
 * the result, and the state it returns is visited with the same lookahead. Plus and Minus shift
 * instead, so any arithmetic on the right is gathered before the comparison is formed.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny151 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {

    /**
     * Expects prev to be a Tilda state over an expression state; the reduce methods read the left
     * operand two levels down.
     */
    public StateAdditiveExpressionOfAny151(QueryRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol)
        throws UnexpectedInputException {
        // The comparison a ~ b is built before Else is handled, and Else is replayed on the outer
        // state, not dropped.
        StackState<Tilda, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol)
        throws UnexpectedInputException {
        // When follows the same pattern as Else: reduce first, then re-dispatch the When to the
        // state the reduction returns.
        StackState<Tilda, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // In a ~ b or c, is(a, ~, b) becomes the left side of the or because the reduction
        // precedes the replay of Or.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * This state becomes the new state's predecessor, so a ~ b + c treats b + c as the right
     * operand.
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
     * Returns the left operand, Tilda symbol and right operand in the order they were read.
     */
    public List<Object> stack() {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
