/*
 * Parser state for a non-empty comma-separated expression list: a comma extends the list, and a
 * closing parenthesis ends it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedNonEmptyListOfExpressionOfAny1 extends StackState<List<Expression<?>>, State> {

	public StateCommaSeparatedNonEmptyListOfExpressionOfAny1(SelectRules factory, List<Expression<?>> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State _s = getPrev();

		return _s
			.visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is(getNode()))
		.visitRPar(symbol);
	}

	@Override
	public State visitComma(Comma symbol) {
		return new StateComma2(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
