/*
 * Parser state for the rule Expression, In, LPar, list, RPar, reached when the closing parenthesis
 * of an IN list is shifted. On End, Or or And it reduces the five nodes through the factory's
 * five-argument is method and passes the result to the state below the Expression as a relational
 * boolean expression. It then replays the same lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Expression In LPar List RPar: reduced to a relational boolean expression on End, Or or And.
 */
public class StateRPar7 extends StackState<RPar, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>>> {
	/**
	 * The node is the shifted RPar and prev holds the value list, typed as a list of plain objects
	 * rather than expressions.
	 */
	public StateRPar7(QueryFactory factory, RPar node, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * End triggers the reduction here, so this variant applies where the IN test may close the
	 * whole input; the End token is forwarded after the goto, never consumed by this state.
	 */
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> state = getPrev();
		StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> state1 = state.getPrev();
		StackState<In, StackState<Expression, ? extends State>> state2 = state1.getPrev();
		StackState<Expression, ? extends State> state3 = state2.getPrev();
		State state4 = state3.getPrev();
		// For stack S, a, in, (, [1, 2], ) the factory receives those five nodes in that order,
		// and S.visitRelationalBooleanExpression selects the state that sees End.
		return state4.visitRelationalBooleanExpression(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitEnd(symbol);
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
	 * Lists the five nodes bottom to top, the Expression first and this RPar last, in the same
	 * order the reduce methods pass them to the factory.
	 */
	public List<Object> stack() {
		StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> state = getPrev();
		StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> state1 = state.getPrev();
		StackState<In, StackState<Expression, ? extends State>> state2 = state1.getPrev();
		StackState<Expression, ? extends State> state3 = state2.getPrev();
		return Arrays.asList(state3.getNode(), state2.getNode(), state1.getNode(), state.getNode(), getNode());
	}
}
