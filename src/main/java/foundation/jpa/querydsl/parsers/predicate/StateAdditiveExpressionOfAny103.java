/*
 * Holds the right-hand operand of a greater-or-equal comparison on the parser stack, above a
 * GtEqual token and the left operand. When Then, Or or And follows, the code reduces left operand,
 * token and right operand through QueryRules.is. The outer state, found under the left operand,
 * takes the result, and the lookahead symbol is re-dispatched to whatever state that produces.
 * Plus and Minus are shifted onto StatePlus35 and StateMinus218, with this state as their
 * predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Only a stack of expression, GtEqual, expression may sit beneath instances of this state. The
 * casts in every method assume it.
 */
public class StateAdditiveExpressionOfAny103 extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny103(QueryRules factory, Expression<?> node, StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        final StackState<GtEqual, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        // Example: n >= 10 then … reduces to is(n, GtEqual, 10) at the Then, and Then is visited
        // on the outer state's result. Because the Then is not swallowed by the reduction, the
        // outer state still gets to handle it.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitThen(symbol);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<GtEqual, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitOr(symbol);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<GtEqual, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Passing this as the previous state keeps the pending comparison below the new Plus
        // entry, to be reduced later.
        return new StatePlus35(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus218(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        final StackState<GtEqual, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        return Arrays.asList(left.getNode(), comparison.getNode(), getNode());
    }
}
