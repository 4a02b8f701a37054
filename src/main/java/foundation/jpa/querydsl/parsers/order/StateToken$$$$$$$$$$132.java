package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * State after the aggregate keyword max: its only move is the left parenthesis that opens the
 * argument, which StateLPar272 takes over.
 */
public class StateToken$$$$$$$$$$132 extends StackState<Token, State> {
	public StateToken$$$$$$$$$$132(OrderRules factory, Token node, State prev) {
		super(factory, node, prev);
	}
	/**
	 * Passing this as the previous state keeps the max token beneath the parenthesis state.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar272(getFactory(), symbol, this);
	}
	/**
	 * Holds only the max token; the list from Arrays.asList is fixed-size.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[]{getNode()});
	}
}
