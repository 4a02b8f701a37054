/*
 * Reduces the three topmost stack entries, a left expression, the '~' token and a right
 * expression, into one relational boolean expression when ')', or, or and is seen. The generic
 * type of the previous state encodes this shape. Each handler can therefore step from this state
 * to the operator state, from there to the left operand state, and from there to the state beneath
 * all three, without casts. That lowest state receives the factory's result and returns the state
 * that processes the lookahead symbol.
 */
package foundation.jpa.querydsl;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state for "expression ~ expression"; reduces the three stacked nodes to a relational boolean expression.
 */
public class StateExpression16 extends StackState<Expression, StackState<Tilda, StackState<Expression, ? extends State>>> {
	
	public StateExpression16(QueryFactory factory, Expression node, StackState<Tilda, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException
	{
		final StackState<Tilda, StackState<Expression, ? extends State>> operatorState = getPrev();
		final StackState<Expression, ? extends State> leftState = operatorState.getPrev();
		final State beforeState = leftState.getPrev();
		// For x ~ y followed by ')', the factory gets (x, the Tilda token, y), and the ')' is then
		// given to whichever state the lowest state returns.
		return beforeState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException
	{
		final StackState<Tilda, StackState<Expression, ? extends State>> operatorState = getPrev();
		final StackState<Expression, ? extends State> leftState = operatorState.getPrev();
		final State beforeState = leftState.getPrev();
		return beforeState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
	}
	
	@Override
	public State visitAnd(And symbol)
		throws UnexpectedInputException
	{
		final StackState<Tilda, StackState<Expression, ? extends State>> operatorState = getPrev();
		final StackState<Expression, ? extends State> leftState = operatorState.getPrev();
		final State beforeState = leftState.getPrev();
		return beforeState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
	}
	

	public List<Object> stack() {
		final StackState<Tilda, StackState<Expression, ? extends State>> operatorState = getPrev();
		final StackState<Expression, ? extends State> leftState = operatorState.getPrev();
		final State beforeState = leftState.getPrev();
		// Bottom-to-top order of the three nodes this reduction consumes.
		return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
	}
}
