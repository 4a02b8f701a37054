/*
 * Reduces a Lt comparison once the additive expression on its right is complete. The stack holds
 * the left expression, the Lt symbol and this node. On Else, When, Or or And the factory's is rule
 * builds the relational expression from those three items, the state under the left operand
 * receives it, and the same lookahead is then visited on the returned state. Plus and Minus shift
 * new states over this one, so the right operand absorbs arithmetic before the comparison is
 * reduced.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny153 extends StackState<Expression<?>, StackState<Lt, StackState<Expression<?>, ? extends State>>> {

    /**
     * The prev chain must be a Lt state on top of an expression state; each reduce walks exactly
     * those two levels.
     */
    public StateAdditiveExpressionOfAny153(QueryRules factory, Expression<?> node, StackState<Lt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol)
        throws UnexpectedInputException {
        // Else marks the end of a < b, so the comparison is reduced here and Else is replayed on
        // the outer state rather than consumed.
        StackState<Lt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol)
        throws UnexpectedInputException {
        // When gets the same treatment: the comparison is finished first and the When goes to the
        // state the reduction returns.
        StackState<Lt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        StackState<Lt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // For a < b or c, is(a, <, b) is built before Or reaches the outer state, which gives or
        // the lower precedence.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        StackState<Lt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * This state stays underneath, so a < b + c compares a against b + c rather than adding c to a
     * comparison.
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
     * Returns the left operand, Lt symbol and right operand in input order.
     */
    public List<Object> stack() {
        StackState<Lt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
