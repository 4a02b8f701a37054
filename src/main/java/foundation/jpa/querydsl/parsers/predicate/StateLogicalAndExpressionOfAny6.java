/*
 * Parser state for a logical-and expression above an expression and an Or symbol, where Or, End or
 * And may follow. Or and End reduce the three stack entries through the factory's is call into one
 * logical-or expression on the state below them, then replay the lookahead there. And shifts to
 * StateAnd1 and keeps this state as its predecessor, so the right operand can still grow.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny6
		extends
		StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {

	public StateLogicalAndExpressionOfAny6(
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
		// After the reduction, the Or goes to the state returned by the goto, where the combined
		// expression becomes the new left operand.
		return prev3.visitLogicalOrExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitOr(
				symbol);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		// End is handed on after the reduction, so the state below can finish any constructs of
		// its own before input is accepted.
		return prev3.visitLogicalOrExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode()))
				.visitEnd(symbol);
	}

	@Override
	public State visitAnd(And symbol) {
		return new StateAnd1(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		// The values are ordered bottom to top: left operand, Or token, then this node.
		return Arrays.<Object> asList(prev2.getNode(), prev1.getNode(), getNode());
	}

}
