/*
 * Parser state in which a single logical-and expression is on top of the stack, and And, RPar or
 * Or may follow it. And shifts to StateAnd3 with this state beneath it. RPar and Or reduce the
 * node, unchanged, to a logical-or expression on the previous state, and then re-dispatch the
 * symbol.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny3 extends StackState<Expression<?>, State> {

	public StateLogicalAndExpressionOfAny3(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitAnd(And symbol) {
		return new StateAnd3(getFactory(), symbol, this);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// The reduction consumes no token: RPar is only inspected here and is then passed on to
		// the state the goto returns.
		return prev.visitLogicalOrExpressionOfAny(getNode()).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
	}

	public List<Object> stack() {
		return Arrays.<Object> asList(getNode());
	}

}
