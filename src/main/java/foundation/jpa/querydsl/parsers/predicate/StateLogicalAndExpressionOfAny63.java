/*
 * Parser state for a logical-and expression above an expression and an Or symbol, where Or, Then
 * or And may follow. Or and Then merge the three stack values through the factory's is call, give
 * the result to the state under the left operand as a logical-or expression, and then replay the
 * lookahead. And shifts to StateAnd6, so the and-operation completes before the Or is reduced.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny63
		extends
		StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {

	public StateLogicalAndExpressionOfAny63(
			QueryRules factory,
			Expression<?> node,
			StackState<Or, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		// prev2 holds the left operand and prev1 the Or token; both are popped together with this
		// node by moving to prev3.
		return prev3.visitLogicalOrExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitOr(
				symbol);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		// Then reaches the resulting state only after the whole disjunction has been built.
		return prev3.visitLogicalOrExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode()))
				.visitThen(symbol);
	}

	@Override
	public State visitAnd(And symbol) {
		return new StateAnd6(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		// The list covers all three stack entries this state spans, from bottom to top.
		return Arrays.<Object> asList(prev2.getNode(), prev1.getNode(), getNode());
	}

}
