/*
 * Parser state reached when a left expression, a >= symbol and an additive expression sit on top
 * of the stack, forming a pending comparison. On a closing parenthesis, Or, And or Comma it
 * reduces: the three nodes go to the factory's is rule, the frame beneath the left operand
 * receives the result as a relational expression and returns a new state, and the same lookahead
 * is then replayed on that new state. Plus and Minus instead shift, keeping the right operand open
 * so arithmetic binds tighter than the comparison.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny87 extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {
	public StateAdditiveExpressionOfAny87(OrderRules factory, Expression<?> node, StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Walks down from this frame: p1 holds the >= token, p2 the left operand, and s is the
		// state under the comparison that takes its result. For x >= y), the frames x, >=, y
		// collapse into one relational expression, and only then does s's successor see the
		// parenthesis.
		StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
		StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		State s = p2.getPrev();
		return s.visitRelationalExpressionOfAny(getFactory().is(
			p2.getNode(),
			p1.getNode(),
			getNode()
		)).visitRPar(symbol)
		;
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
		StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		State s = p2.getPrev();
		return s.visitRelationalExpressionOfAny(getFactory().is(
			p2.getNode(),
			p1.getNode(),
			getNode()
		)).visitOr(symbol)
		;
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
		StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		State s = p2.getPrev();
		return s.visitRelationalExpressionOfAny(getFactory().is(
			p2.getNode(),
			p1.getNode(),
			getNode()
		)).visitAnd(symbol)
		;
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
		StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		State s = p2.getPrev();
		return s.visitRelationalExpressionOfAny(getFactory().is(
			p2.getNode(),
			p1.getNode(),
			getNode()
		)).visitComma(symbol)
		;
	}

	@Override
	public State visitPlus(Plus symbol) {
		// Shifting means a >= b + c builds b + c first; this frame becomes the prev of the plus
		// state, so the comparison reduces later over the sum.
		return new StatePlus27(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus204(getFactory(), symbol, this);
	}

	/**
	 * Only the three frames of the pending rule are listed, in order from the bottom.
	 */
	@Override
	public List<Object> stack() {
		StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
		StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
	}
}
