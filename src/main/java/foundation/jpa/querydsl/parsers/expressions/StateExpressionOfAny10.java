/*
 * Handles one expression whose predecessor expects a comma-separated non-empty list. A closing
 * parenthesis or a comma reduces the expression to a list through NonEmpty.Rules.is, then replays
 * that same symbol on the state the predecessor returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny10 extends StackState<com.querydsl.core.types.Expression<?>, State>{
	public StateExpressionOfAny10(SelectRules factory, com.querydsl.core.types.Expression<?> node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitRPar(foundation.rpg.common.symbols.RPar symbol) throws foundation.rpg.parser.UnexpectedInputException {
		State prv = this.getPrev();
		// For "(a, b)", a is reduced before the comma is processed, so the comma is seen by the
		// state holding the list and not by this one.
		return prv.visitCommaSeparatedNonEmptyListOfExpressionOfAny(foundation.rpg.common.rules.NonEmpty.Rules.is(
				this.getNode()
		)).visitRPar(symbol);
	}
	@Override
	public State visitComma(foundation.rpg.common.symbols.Comma symbol) throws foundation.rpg.parser.UnexpectedInputException {
		State prv = this.getPrev();
		return prv.visitCommaSeparatedNonEmptyListOfExpressionOfAny(foundation.rpg.common.rules.NonEmpty.Rules.is(
				this.getNode()
		)).visitComma(symbol);
	}

	public List<Object> stack() {
		return Arrays.asList(
				this.getNode()
		);
	}
}
