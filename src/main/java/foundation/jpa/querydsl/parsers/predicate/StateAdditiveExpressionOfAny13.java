/*
 * Holds the right-hand operand of a less-than comparison above an Lt token and the left operand on
 * the parser stack. End, Or and And all close the comparison: QueryRules.is turns the three
 * entries into one expression for the state beneath them. The same symbol is then visited on the
 * state that returns. Plus and Minus are shifted, pushing StatePlus4 or StateMinus57 with this
 * state as predecessor, so the right operand can extend.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Valid only with expression, Lt, expression beneath it; the unchecked casts in the methods rely
 * on that.
 */
public class StateAdditiveExpressionOfAny13 extends StackState<Expression<?>, StackState<Lt, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny13(QueryRules factory, Expression<?> node, StackState<Lt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        final StackState<Lt, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        // Example: a < b or c reduces to is(a, Lt, b) when Or appears. Or is then visited on the
        // outer state's result, so the disjunction covers the whole comparison.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitEnd(symbol);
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
        // Shifting here leaves is uncalled, so a < b + 1 keeps building its right operand first.
        return new StatePlus4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus57(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        final StackState<Lt, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        return Arrays.asList(left.getNode(), comparison.getNode(), getNode());
    }
}
