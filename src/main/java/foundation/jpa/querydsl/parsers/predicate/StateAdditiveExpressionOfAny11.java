/*
 * Holds the right operand of a Tilda comparison on the parser stack, with the Tilda token and the
 * left operand below it. End, Or and And each trigger a reduction. QueryRules.is combines left
 * operand, token and right operand, the state under the left operand receives the result, and the
 * triggering symbol is visited again on the state it returns. Plus and Minus instead push
 * StatePlus4 or StateMinus57 over this state so the right operand can continue.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Expects exactly expression, Tilda, expression beneath it. The unchecked assignments in each
 * method assume this chain.
 */
public class StateAdditiveExpressionOfAny11 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny11(QueryRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        final StackState<Tilda, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        // At end of input the comparison is finished first: for name ~ x followed by End, is(name,
        // Tilda, x) is built, then End is visited on the outer state's result.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitEnd(symbol);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Tilda, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitOr(symbol);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Tilda, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Shifting defers the comparison; the Tilda entry and left operand stay buried until the
        // arithmetic is done.
        return new StatePlus4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus57(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        final StackState<Tilda, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        return Arrays.asList(left.getNode(), comparison.getNode(), getNode());
    }
}
