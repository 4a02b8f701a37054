/*
 * Parser state holding a non-empty comma-separated expression list; a comma extends it and a
 * closing parenthesis ends it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedNonEmptyListOfExpressionOfAny1
		extends StackState<List<Expression<?>>, State> {

	public StateCommaSeparatedNonEmptyListOfExpressionOfAny1(OrderRules factory, List<Expression<?>> arg, State prev) {
		super(factory,arg,prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Reduces on a closing parenthesis: CommaSeparated.Rules.is wraps the list and the
		// predecessor takes it. The same RPar is then replayed on the returned state, so the
		// reduction does not consume it.
		return getPrev().visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.<Expression<?>>is(this.<List<Expression<?>>>getNode())).visitRPar(symbol);
	}

	@Override
	public State visitComma(Comma symbol) {
		// A comma shifts into StateComma2 so that another expression can follow.
		return new StateComma2(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
