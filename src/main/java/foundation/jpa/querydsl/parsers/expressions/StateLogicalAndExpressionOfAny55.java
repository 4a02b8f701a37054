/*
 * Handles an OR whose right operand, a logical-and expression, is on top of the stack. On RPar, Or
 * or Comma it reduces all three entries at once. It walks two prev links to reach the Or token and
 * the left operand, builds the combined node with SelectRules.is, and passes it as a logical-or
 * expression to the state below the left operand. It then replays the lookahead on the state that
 * returns. On And it shifts instead, so AND binds tighter than OR.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state on top of the stack [expression, Or, expression]. It is reached after the right
 * operand of an OR. The type of prev encodes that layout.
 */
public class StateLogicalAndExpressionOfAny55 extends StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {
	public StateLogicalAndExpressionOfAny55(SelectRules factory, Expression<?> node, StackState<Or, StackState<Expression<?>, ? extends State>> prev) { super(factory, node, prev); }

	@Override public State visitRPar(RPar rPar) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		// Example: for a or b followed by ')', s2 holds a, s1 holds the Or and this node is b. The
		// node from is(a, Or, b) goes to s3, and the state that returns receives the ')'.
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitRPar(rPar);
	}
	@Override public State visitOr(Or or) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		// A following Or reduces first and is then shifted by the returned state, so a or b or c
		// groups as (a or b) or c.
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitOr(or);
	}
	@Override public State visitComma(Comma comma) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitComma(comma);
	}
	/**
	 * This state becomes the new prev, so the pending OR waits until the AND chain on its right
	 * has been reduced.
	 */
	@Override public State visitAnd(And and) { return new StateAnd5(getFactory(), and, this); }
	
	@Override
	public List<Object> stack() {
		// stack() lists only the three symbols this state covers, bottom first.
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		
		return Arrays.asList(
			s2.getNode(),
			s1.getNode(),
			getNode()
		);
	}
}
