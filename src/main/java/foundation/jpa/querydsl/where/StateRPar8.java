/*
 * Parser state for the same rule, Expression, In, LPar, list, RPar, but one whose reductions fire
 * on RPar, Or or And instead of End. Each handled lookahead pops the five stacked nodes and builds
 * a relational boolean expression through the factory's five-argument is method. That value is
 * handed to the state beneath the Expression, and the lookahead is then replayed on the state that
 * call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Expression In LPar List RPar: reduced to a relational boolean expression on RPar, Or or And.
 */
public class StateRPar8 extends StackState<RPar, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>>> {
	public StateRPar8(QueryFactory factory, RPar node, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * The incoming RPar is a further closing parenthesis after the list's own, held in getNode();
	 * the IN test is completed first so that the enclosing parenthesis closes around the finished
	 * boolean expression.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> state = getPrev();
		StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> state1 = state.getPrev();
		StackState<In, StackState<Expression, ? extends State>> state2 = state1.getPrev();
		StackState<Expression, ? extends State> state3 = state2.getPrev();
		State state4 = state3.getPrev();
		// The argument order is Expression, In, LPar, list, RPar, bottom to top; the factory call
		// must keep this order to match the five stacked nodes.
		return state4.visitRelationalBooleanExpression(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitRPar(symbol);
	}

	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> state = getPrev();
		StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> state1 = state.getPrev();
		StackState<In, StackState<Expression, ? extends State>> state2 = state1.getPrev();
		StackState<Expression, ? extends State> state3 = state2.getPrev();
		State state4 = state3.getPrev();
		return state4.visitRelationalBooleanExpression(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitOr(symbol);
	}

	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> state = getPrev();
		StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> state1 = state.getPrev();
		StackState<In, StackState<Expression, ? extends State>> state2 = state1.getPrev();
		StackState<Expression, ? extends State> state3 = state2.getPrev();
		State state4 = state3.getPrev();
		return state4.visitRelationalBooleanExpression(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Same five nodes and order as the reduce methods, walked without touching state4, which lies
	 * below this rule's symbols.
	 */
	public List<Object> stack() {
		StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> state = getPrev();
		StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> state1 = state.getPrev();
		StackState<In, StackState<Expression, ? extends State>> state2 = state1.getPrev();
		StackState<Expression, ? extends State> state3 = state2.getPrev();
		return Arrays.asList(state3.getNode(), state2.getNode(), state1.getNode(), state.getNode(), getNode());
	}
}
