/*
 * Parser state holding the right operand of a pending <= comparison, with the <= token and the
 * left expression in the two frames beneath it. A closing parenthesis, Or, And or Comma reduces
 * the three frames through the factory's is rule, hands the result to the state below as a
 * relational expression, and forwards the same lookahead to the state that call returns. Plus and
 * Minus shift so the right operand can keep growing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny88 extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {
	public StateAdditiveExpressionOfAny88(OrderRules factory, Expression<?> node, StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// For a <= b followed by Or: p1 is the <= frame, p2 holds a, s sits under a; is(a, <=, b)
		// replaces all three, and the Or symbol is not consumed here but passed on.
		StackState<LtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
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
		StackState<LtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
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
		StackState<LtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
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
		StackState<LtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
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
		// These lead to the same StatePlus27 and StateMinus204 as the >= variant of this state, so
		// both comparisons continue an additive right operand the same way.
		return new StatePlus27(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus204(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		StackState<LtEqual, StackState<Expression<?>, ? extends State>> p1 = getPrev();
		StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
	}
}
