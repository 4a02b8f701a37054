/*
 * Parser state with a comma-separated expression list on top of an opening parenthesis and an
 * Identifier. A closing parenthesis is shifted into StateRPar31, chained to this state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny6 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {

	public StateCommaSeparatedListOfExpressionOfAny6(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar31(getFactory(), symbol, this);
	}

	/**
	 * Walks two links down the chain, so for list L the result is [Identifier, LPar, L], the
	 * symbols in push order.
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, ? extends State>> _lPar = getPrev();
		StackState<Identifier, ? extends State> _identifier = _lPar.getPrev();

		return Arrays.asList(_identifier.getNode(), _lPar.getNode(), getNode());
	}
}
