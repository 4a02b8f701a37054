package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after reading "Not ( Expression )". The four symbols sit on a linked stack,
 * each StackState holding its node and the state below it. The generic type records that stack
 * shape.
 */
public class StateRPar85 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

	public StateRPar85(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// Each visit method pops four levels: l2 holds the inner expression, l3 the "(", l4 the
		// "Not", and l5 is the state from before the "Not".
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Not, ? extends State>> l3 = l2.getPrev();
		final StackState<Not, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		// Reduce step. The factory builds one node from Not, LPar, Expression and RPar, and l5
		// takes it as a logical-and operand. The lookahead symbol is then passed on to the state
		// that returns, because this reduction does not consume it.
		return l5.visitLogicalAndExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Not, ? extends State>> l3 = l2.getPrev();
		final StackState<Not, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitLogicalAndExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Not, ? extends State>> l3 = l2.getPrev();
		final StackState<Not, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitLogicalAndExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Not, ? extends State>> l3 = l2.getPrev();
		final StackState<Not, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitLogicalAndExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Returns the four nodes this state covers, deepest first, matching the argument order passed
	 * to the factory.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Not, ? extends State>> l3 = l2.getPrev();
		final StackState<Not, ? extends State> l4 = l3.getPrev();
		return Arrays.asList(l4.getNode(), l3.getNode(), l2.getNode(), getNode());
	}
}
