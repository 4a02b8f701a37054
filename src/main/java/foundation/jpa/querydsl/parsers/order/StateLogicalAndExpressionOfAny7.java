/*
 * End, the asc, desc and nulls keywords, Or and Comma each reduce here, while And shifts into
 * StateAnd1. A reduction hands is(left, Or, right) to the state beneath the left operand through
 * visitLogicalOrExpressionOfAny. It then replays the same token on the returned state, so only a
 * later shift consumes it. Because Or also reduces first, chained ORs group to the left.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Right operand of an OR at the top level, where the input may end, or asc, desc, nulls or a comma
 * may follow. Each of these first folds [left, Or, right] into one expression.
 */
public class StateLogicalAndExpressionOfAny7 extends StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {
	public StateLogicalAndExpressionOfAny7(OrderRules factory, Expression<?> node, StackState<Or, StackState<Expression<?>, ? extends State>> prev) { super(factory, node, prev); }
	
	@Override public State visitEnd(End end) throws UnexpectedInputException {
		// s1 is the Or symbol's state, s2 the left operand's, and s3 the state beneath them that
		// receives the folded expression.
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		// At end of input, a or b yields is(a, Or, b) on s3, and End is then offered to whatever
		// state that goto returns.
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitEnd(end);
	}
	
	/**
	 * The OR must be complete before the order direction or the null handling attaches to it.
	 */
	@Override public State visitToken$$$(@Named("asc") Token token) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitToken$$$(token);
	}
	
	/**
	 * desc folds the same way as asc, so desc follows the whole OR as one expression, not just b
	 * in a or b desc.
	 */
	@Override public State visitToken$$$$(@Named("desc") Token token) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitToken$$$$(token);
	}
	
	/**
	 * This visitToken receives the nulls keyword; folding first lets null handling follow the
	 * complete OR rather than its right operand.
	 */
	@Override public State visitToken(@Named("nulls") Token token) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitToken(token);
	}
	
	@Override public State visitOr(Or or) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitOr(or);
	}
	
	/**
	 * In a or b, c the comma ends the first item, which becomes is(a, Or, b) before the comma is
	 * processed.
	 */
	@Override public State visitComma(Comma comma) throws UnexpectedInputException {
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		final State s3 = s2.getPrev();
		
		return s3.visitLogicalOrExpressionOfAny(getFactory().is(s2.getNode(), s1.getNode(), getNode())).visitComma(comma);
	}
	
	/**
	 * And is shifted, not reduced: in a or b and c, b is combined with what follows the And before
	 * any OR fold.
	 */
	@Override public State visitAnd(And symbol) { return new StateAnd1(getFactory(), symbol, this); }
	
	@Override
	public List<Object> stack() {
		// Bottom of the stack first: left operand, Or symbol, right operand.
		final StackState<Or, StackState<Expression<?>, ? extends State>> s1 = getPrev();
		final StackState<Expression<?>, ? extends State> s2 = s1.getPrev();
		
		return Arrays.asList(
			s2.getNode(),
			s1.getNode(),
			getNode()
		);
	}
}
