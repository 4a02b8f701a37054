/*
 * Sits on top of three stacked entries, a left expression, the '!=' token and a right expression,
 * and reduces them together when ')', or, or and arrives. Each handler walks back one link to the
 * operator state, a second to the left operand state and a third to the state that was current
 * before the left expression was shifted. The factory combines the three nodes into a relational
 * boolean expression. That earlier state accepts it, and the state it returns then handles the
 * original lookahead symbol.
 */
package foundation.jpa.querydsl;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state for "expression != expression"; reduces the three stacked nodes to a relational boolean expression.
 */
public class StateExpression15 extends StackState<Expression, StackState<ExclEqual, StackState<Expression, ? extends State>>> {
	
	public StateExpression15(QueryFactory factory, Expression node, StackState<ExclEqual, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException
	{
		final StackState<ExclEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
		final StackState<Expression, ? extends State> leftState = operatorState.getPrev();
		final State beforeState = leftState.getPrev();
		// The factory receives the nodes in source order: left node, operator token, right node.
		// For a != 5 that is (a, the '!=' token, 5).
		return beforeState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException
	{
		final StackState<ExclEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
		final StackState<Expression, ? extends State> leftState = operatorState.getPrev();
		final State beforeState = leftState.getPrev();
		return beforeState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
	}
	
	@Override
	public State visitAnd(And symbol)
		throws UnexpectedInputException
	{
		final StackState<ExclEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
		final StackState<Expression, ? extends State> leftState = operatorState.getPrev();
		final State beforeState = leftState.getPrev();
		return beforeState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
	}
	

	public List<Object> stack() {
		final StackState<ExclEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
		final StackState<Expression, ? extends State> leftState = operatorState.getPrev();
		final State beforeState = leftState.getPrev();
		// Lists the three nodes bottom to top, left operand, operator token, right operand,
		// matching the order passed to the factory.
		return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
	}
}
