/*
 * A logical-or expression state whose only reducing lookahead is RPar. The node is wrapped with
 * SelectRules.isX and passed to the previous state's goto, then RPar is replayed on the result. Or
 * shifts onto StateOr3.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny3 extends StackState<Expression<?>, State> {
	public StateLogicalOrExpressionOfAny3(SelectRules factory, Expression<?> node, State prev) { super(factory, node, prev); }
	
	/**
	 * The RPar is not consumed here; the state returned by the goto receives it once the
	 * expression is complete.
	 */
	@Override public State visitRPar(RPar rPar) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitRPar(rPar); }
	@Override public State visitOr(Or or) { return new StateOr3(getFactory(), or, this); }
	
	@Override
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
