/*
 * Parser state holding an additive expression on the stack above a LtEqual token and a left-hand
 * expression. A When, Or or And lookahead triggers a reduce: the factory's is rule joins left
 * operand, operator and right operand into one relational expression, which goes to the state
 * below the three entries. Plus and Minus are shifted instead, so arithmetic binds tighter than
 * the comparison.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny35 extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {

	public StateAdditiveExpressionOfAny35(OrderRules factory, Expression<?> node, StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(final When symbol) throws UnexpectedInputException {
		// p2 is the operator entry and p1 the left operand; p1's predecessor is the state to
		// return to once all three entries are popped.
		StackState<LtEqual, StackState<Expression<?>, ? extends State>> p2 = getPrev();
		StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
		State state = p1.getPrev();
		// A reduce reads no input, so the same When symbol is replayed on the state that accepts
		// the new relational expression.
		return state.visitRelationalExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		StackState<LtEqual, StackState<Expression<?>, ? extends State>> p2 = getPrev();
		StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
		State state = p1.getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		StackState<LtEqual, StackState<Expression<?>, ? extends State>> p2 = getPrev();
		StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
		State state = p1.getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), getNode())).visitAnd(symbol);
	}


	@Override
	public State visitPlus(final Plus symbol) {
		// For a <= b + c the right side keeps growing here before the comparison is built.
		return new StatePlus13(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(final Minus symbol) {
		return new StateMinus99(getFactory(), symbol, this);
	}

	/**
	 * Lists the entries bottom to top: left operand, operator token, then this state's expression.
	 */
	public List<Object> stack() {
StackState<LtEqual, StackState<Expression<?>, ? extends State>> p2 = getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
return Arrays.asList(p1.getNode(), p2.getNode(), getNode());
	}
}
