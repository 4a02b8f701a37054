/*
 * Holds the right-hand operand of a less-or-equal comparison on top of the parser stack, with the
 * LtEqual token and left operand beneath it. On Then, Or or And, the three entries are collapsed
 * by QueryRules.is into one relational expression. That expression goes to the state under the
 * left operand, and the same lookahead is then visited on the returned state. Plus and Minus
 * continue the right operand by pushing StatePlus35 or StateMinus218.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack shape required: this expression, an LtEqual entry, the left expression, then an arbitrary
 * outer state. The unchecked getPrev assignments rely on it.
 */
public class StateAdditiveExpressionOfAny104 extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny104(QueryRules factory, Expression<?> node, StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        final StackState<LtEqual, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        // Example: p <= q then r first yields is(p, LtEqual, q). Only then is Then passed on, so
        // the connective binds to the whole comparison.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitThen(symbol);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<LtEqual, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitOr(symbol);
    }

    @SuppressWarnings("unchecked")
	@Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<LtEqual, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        final State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), comparison.getNode(), (Expression<?>) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // The comparison is left unreduced here; a following sum such as p <= q + 1 keeps
        // extending the right side.
        return new StatePlus35(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus218(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        final StackState<LtEqual, StackState<Expression<?>, ? extends State>> comparison = getPrev();
        final StackState<Expression<?>, ? extends State> left = comparison.getPrev();
        return Arrays.asList(left.getNode(), comparison.getNode(), getNode());
    }
}
