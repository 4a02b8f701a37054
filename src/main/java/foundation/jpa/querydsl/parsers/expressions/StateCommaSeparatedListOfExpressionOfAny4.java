/*
 * Parser state with a comma-separated expression list on top of an opening parenthesis and an
 * Identifier. A closing parenthesis moves the parse to StateRPar21, which keeps this state as its
 * predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny4 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {

	public StateCommaSeparatedListOfExpressionOfAny4(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar21(getFactory(), symbol, this);
	}

	/**
	 * Two getPrev() steps reach the Identifier, so for list L the result is [Identifier, LPar, L].
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, ? extends State>> _lPar = getPrev();
		StackState<Identifier, ? extends State> _identifier = _lPar.getPrev();

		return Arrays.asList(_identifier.getNode(), _lPar.getNode(), getNode());
	}
}
