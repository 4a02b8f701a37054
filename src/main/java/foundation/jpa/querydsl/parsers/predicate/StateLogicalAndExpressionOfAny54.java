/*
 * Parser state for a logical-and expression above an expression and an Or symbol, where Or, RPar,
 * Comma or And may follow. Or, RPar and Comma each close the disjunction. The factory's is call
 * merges the three stack values into one expression, which the state under the left operand
 * receives as a logical-or expression, and the same lookahead is then re-dispatched. And is the
 * only symbol shifted here; it moves to StateAnd5 so that the and-operation binds tighter than the
 * pending Or.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny54
		extends
		StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {

	public StateLogicalAndExpressionOfAny54(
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
		// The Or lookahead is processed only after the reduction, so a chain of Or symbols nests
		// to the left.
		return prev3.visitLogicalOrExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitOr(
				symbol);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitLogicalOrExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode()))
				.visitRPar(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		// For x or y followed by a comma, the stack holds x, the Or token and y. is(x, or, y)
		// yields one expression before the comma reaches the state beneath.
		return prev3.visitLogicalOrExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode()))
				.visitComma(symbol);
	}

	@Override
	public State visitAnd(And symbol) {
		// Shifting here instead of reducing lets an And extend the right operand y before the Or
		// is combined.
		return new StateAnd5(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		// The list mirrors the three stack entries this state spans, from bottom to top.
		return Arrays.<Object> asList(prev2.getNode(), prev1.getNode(), getNode());
	}

}
