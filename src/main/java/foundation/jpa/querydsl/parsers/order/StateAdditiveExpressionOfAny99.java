/*
 * Parser state holding the right operand of a pending = comparison, whose left expression and =
 * token lie in the two frames beneath it. On Then, Or or And it reduces the three frames through
 * the factory's is rule, hands the result to the state below as a relational expression and
 * replays the lookahead on the returned state; Then takes the place that the closing parenthesis
 * and Comma have in the >= and <= variants. Plus and Minus shift to keep extending the right
 * operand.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny99 extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {
	public StateAdditiveExpressionOfAny99(OrderRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		// For a = b then: p1 holds =, p2 holds a, s is beneath a; is(a, =, b) becomes one node
		// before Then is processed.
		StackState<Equal, StackState<Expression<?>, ? extends State>> p1 = getPrev();
		StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		State s = p2.getPrev();
		return s.visitRelationalExpressionOfAny(getFactory().is(
			p2.getNode(),
			p1.getNode(),
			getNode()
		)).visitThen(symbol)
		;
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> p1 = getPrev();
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
		StackState<Equal, StackState<Expression<?>, ? extends State>> p1 = getPrev();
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
	public State visitPlus(Plus symbol) {
		// StatePlus35 and StateMinus219 are distinct from the successors of the >= and <= states.
		return new StatePlus35(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus219(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		StackState<Equal, StackState<Expression<?>, ? extends State>> p1 = getPrev();
		StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
	}
}
