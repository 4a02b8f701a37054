/*
 * Right operand of an OR where then or another or may follow, stacked above the Or symbol and the
 * left operand. Then and Or each reduce the three through the factory's is method into one
 * expression. They deliver it to the state under the left operand and replay the lookahead on the
 * returned state. And shifts into StateAnd6.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny64 extends StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {
	public StateLogicalAndExpressionOfAny64(OrderRules factory, Expression<?> node, StackState<Or, StackState<Expression<?>, ? extends State>> prev) { super(factory, node, prev); }
	
	@Override public State visitThen(Then then) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		// Given x or y then ..., the expression becomes is(x, Or, y) before Then is shifted, so
		// Then follows the whole OR as one expression.
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitThen(then);
	}
	@Override public State visitOr(Or or) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitOr(or);
	}
	@Override public State visitAnd(And and) { return new StateAnd6(getFactory(), and, this); }
	
	@Override
	public List<Object> stack() {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		
		return Arrays.asList(
			s2.getNode(),
			s1.getNode(),
			getNode()
		);
	}
}
