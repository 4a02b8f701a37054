/*
 * Parser state for a non-empty list of select expressions, where a comma continues the list and
 * end of input closes it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectExpression;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedNonEmptyListOfSelectExpression1 extends StackState<List<SelectExpression>, State> {

	public StateCommaSeparatedNonEmptyListOfSelectExpression1(SelectRules factory, List<SelectExpression> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		State _s = getPrev();

		return _s
			.visitCommaSeparatedListOfSelectExpression(CommaSeparated.Rules.is(getNode()))
		.visitEnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol) {
		return new StateComma1(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
