/*
 * Parser state holding a complete list of select expressions; the only transition it defines is a
 * reduction at end of input.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectExpression;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfSelectExpression1 extends StackState<List<SelectExpression>, State> {

	public StateCommaSeparatedListOfSelectExpression1(SelectRules factory, List<SelectExpression> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		State _s = getPrev();

		return _s
			.visitArrayOfExpressionOfAny(getFactory().is(getNode()))
		.visitEnd(symbol);
	}

	/**
	 * Only one node belongs to this state, so the list is [L].
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
