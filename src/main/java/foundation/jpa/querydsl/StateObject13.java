/*
 * Parser state for an object value above the previous state. A closing parenthesis, or or and
 * reduces it to an expression through the factory, hands that to the previous state, and replays
 * the token on the result. A dot instead shifts to the dot state with this state kept beneath it,
 * so the object stays on the stack for what follows the dot.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateObject13 extends StackState<Object, State> {

	public StateObject13(QueryFactory factory, Object node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitExpression(getFactory().is(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitExpression(getFactory().is(getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitExpression(getFactory().is(getNode())).visitAnd(symbol);
	}

	@Override
	public State visitDot(Dot symbol) {
		return new StateDot5(getFactory(), symbol, this);
	}
	
	public List<Object> stack() {
		State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
