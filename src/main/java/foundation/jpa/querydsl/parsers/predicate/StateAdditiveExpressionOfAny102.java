/*
 * Holds the right-hand operand of a less-than comparison at the top of the parser stack, with the
 * Lt token and the left operand directly below it. A Then, Or or And closes the comparison: the
 * three entries become one expression from QueryRules.is, which the state under the left operand
 * receives. The same symbol is then visited again on the state returned. Plus and Minus push new
 * states so the right operand can keep growing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix the stack shape this state needs: its expression, then an Lt entry, then
 * the left expression over any state. The unchecked getPrev assignments below depend on that
 * shape.
 */
public class StateAdditiveExpressionOfAny102 extends StackState<Expression<?>, StackState<Lt, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny102(QueryRules factory, Expression<?> node, StackState<Lt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        final StackState<Lt, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        // The reduction must come before the visit because the connective applies to the finished
        // comparison. For a < 3 or b, is(a, Lt, 3) is built before the outer state sees Or.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitThen(symbol);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Lt, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitOr(symbol);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Lt, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // A Plus here extends the right operand rather than closing the comparison, since no is
        // call is made on this path.
        return new StatePlus35(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus218(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        final StackState<Lt, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        return Arrays.asList(left.getNode(), comparison.getNode(), getNode());
    }
}
