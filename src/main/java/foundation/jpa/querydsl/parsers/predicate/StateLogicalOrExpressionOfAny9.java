/*
 * Parser state in which a logical-or expression is on top of the stack, and RPar, Or or Comma may
 * follow it. RPar and Comma wrap the node through isX as an expression on the previous state, then
 * re-dispatch the symbol. Or shifts to StateOr4 to extend the disjunction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny9 extends StackState<Expression<?>, State> {

	public StateLogicalOrExpressionOfAny9(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitExpressionOfAny(getFactory().isX(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) {
		// Shifting keeps this node on the stack as the left operand of the coming Or.
		return new StateOr4(getFactory(), symbol, this);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// For an argument such as a or b followed by a comma, the whole disjunction is wrapped
		// before the comma moves on to the next item.
		return prev.visitExpressionOfAny(getFactory().isX(getNode())).visitComma(symbol);
	}

	public List<Object> stack() {
		// This state spans only its own node, so the list has one entry.
		return Arrays.<Object> asList(getNode());
	}

}
