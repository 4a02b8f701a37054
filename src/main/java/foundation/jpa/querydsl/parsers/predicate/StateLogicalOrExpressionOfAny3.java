/*
 * Parser state in which a logical-or expression is on top of the stack, and RPar or Or may follow
 * it. RPar turns the node through isX into an expression on the previous state, then delivers RPar
 * there. Or shifts to StateOr3 so a further operand can be read.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny3 extends StackState<Expression<?>, State> {

	public StateLogicalOrExpressionOfAny3(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// The node is wrapped before the RPar is passed on, so the state beneath sees a complete
		// expression.
		return prev.visitExpressionOfAny(getFactory().isX(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) {
		return new StateOr3(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		return Arrays.<Object> asList(getNode());
	}

}
