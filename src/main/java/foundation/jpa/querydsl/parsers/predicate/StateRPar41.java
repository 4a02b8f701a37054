/*
 * An LR parser state for a stack whose top four entries are a Not, an LPar, an expression and an
 * RPar, with the RPar on top. On a lookahead of RPar, Or, And or Comma it reduces. It walks the
 * prev links down past all four entries and hands their nodes, bottom first, to the factory's is
 * method. It then gives the result to the state below them through visitLogicalAndExpressionOfAny
 * and passes the same lookahead on to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the stack shape top-down, so each getPrev call below yields a
 * typed entry without casts.
 */
public class StateRPar41 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

	public StateRPar41(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Not, ? extends State>> state2 =  state.getPrev();
		StackState<Not, ? extends State> state3 =  state2.getPrev();
		// state4 lies beneath the Not and is the state the parser returns to once the four entries
		// are popped, so it picks where the reduced node goes next.
		State state4 =  state3.getPrev();
		// The lookahead is not consumed by the reduction: it is replayed on the goto state, which
		// may reduce again or shift it.
		return state4.visitLogicalAndExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Not, ? extends State>> state2 =  state.getPrev();
		StackState<Not, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Same reduction as for RPar; only the symbol replayed afterwards differs.
		return state4.visitLogicalAndExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Not, ? extends State>> state2 =  state.getPrev();
		StackState<Not, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Same reduction again, with And replayed on the goto state.
		return state4.visitLogicalAndExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Not, ? extends State>> state2 =  state.getPrev();
		StackState<Not, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Comma takes the same path, so a change to the rule must be made in all four visit
		// methods alike.
		return state4.visitLogicalAndExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitComma(symbol);
	}

	/**
	 * Symbols of the pending rule, bottom first, matching the argument order given to the factory.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Not, ? extends State>> state2 =  state.getPrev();
		StackState<Not, ? extends State> state3 =  state2.getPrev();
		return Arrays.asList(state3.getNode(), state2.getNode(), state.getNode(), getNode());
	}

}
