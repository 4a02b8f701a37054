/*
 * Parser state for an additive expression that follows a Tilda token and a left-hand expression. A
 * RPar, Or or And lookahead reduces the three stacked entries into one relational expression via
 * the factory's is rule, passes it to the state below them, then replays the lookahead on the
 * resulting state. Plus and Minus are shifted, keeping addition and subtraction inside the right
 * operand.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny49 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {

	public StateAdditiveExpressionOfAny49(OrderRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		// Walking back from this state: p2 carries the Tilda token, p1 the left operand, and p1's
		// predecessor receives the reduced result.
		StackState<Tilda, StackState<Expression<?>, ? extends State>> p2 = getPrev();
		StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
		State state = p1.getPrev();
		// The factory receives the operands in source order, left before right.
		return state.visitRelationalExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		StackState<Tilda, StackState<Expression<?>, ? extends State>> p2 = getPrev();
		StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
		State state = p1.getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		StackState<Tilda, StackState<Expression<?>, ? extends State>> p2 = getPrev();
		StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
		State state = p1.getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), getNode())).visitAnd(symbol);
	}


	@Override
	public State visitPlus(final Plus symbol) {
		// The Plus is pushed with this state as predecessor, so the comparison waits until the sum
		// is reduced back to an additive expression.
		return new StatePlus20(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(final Minus symbol) {
		return new StateMinus122(getFactory(), symbol, this);
	}

	/**
	 * Gives the three entries this state covers, bottom of the stack first.
	 */
	public List<Object> stack() {
StackState<Tilda, StackState<Expression<?>, ? extends State>> p2 = getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
return Arrays.asList(p1.getNode(), p2.getNode(), getNode());
	}
}
