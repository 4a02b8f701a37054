/*
 * Parser state holding a lone Not symbol. Its only transition shifts an LPar into StateLPar8,
 * keeping this state as the predecessor.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateNot2 extends StackState<Not, State> {

	public StateNot2(QueryFactory factory, Not node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar8(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
