/*
 * Reduces a LtEqual comparison when the additive expression on its right is complete. The three
 * stacked items are the left expression, the LtEqual symbol and this node. On End, Or or And they
 * are passed to the factory's is rule, the result is given to the state below the left operand,
 * and the same lookahead is re-dispatched to the state that comes back. Plus and Minus shift new
 * states, leaving this one on the stack.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny15 extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {

    /**
     * Requires prev to be a LtEqual state over an expression state; the reduce methods read both
     * through getPrev.
     */
    public StateAdditiveExpressionOfAny15(QueryRules factory, Expression<?> node, StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol)
        throws UnexpectedInputException {
        // At End the comparison a <= b is reduced before End is offered to the outer state, so
        // input that ends right after b still produces a relational expression.
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // In a <= b or c, or applies to is(a, <=, b) as a whole, because the reduction happens
        // before Or is replayed.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Shifting Plus defers the comparison: in a <= b + c, the plus is taken into the right operand
     * first.
     */
    @Override
    public State visitPlus(Plus symbol)
        {
        return new StatePlus4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol)
        {
        return new StateMinus57(getFactory(), symbol, this);
    }

    /**
     * Lists the nodes in source order: left operand, LtEqual symbol, right operand.
     */
    public List<Object> stack() {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
