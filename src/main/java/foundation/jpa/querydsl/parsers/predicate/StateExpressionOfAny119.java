/*
 * Parser state for an expression directly after a left parenthesis, with no token required below
 * it; only the closing parenthesis is handled.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny119 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {
    public StateExpressionOfAny119(QueryRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) { super(factory, node, prev); }
    @Override public State visitRPar(RPar symbol) { return new StateRPar102(getFactory(), symbol, this); }
    public List<Object> stack() {
		 StackState<LPar, ? extends State> current = (StackState<LPar, ? extends State>) this.getPrev();
		 // Two nodes only, parenthesis first, because the chain type fixes just one level below
		 // this state.
		 return Arrays.asList(current.getNode(), this.getNode());
	}
}
