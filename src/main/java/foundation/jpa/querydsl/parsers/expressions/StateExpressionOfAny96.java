/*
 * Parser state for an Expression above a left parenthesis and a Token. Its single override shifts
 * a right parenthesis into a StateRPar79 whose prev is this state, so the Token, LPar and
 * Expression remain stacked for the rule that follows.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import lombok.val;

import java.util.List;

import static java.util.Arrays.asList;

public class StateExpressionOfAny96 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

	public StateExpressionOfAny96(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override public State visitRPar(final RPar symbol) {
		return new StateRPar79(getFactory(), symbol, this);
	}

	/**
	 * Bottom first: Token, LPar, Expression.
	 */
	public List<Object> stack() {
		val prev = getPrev();
		val prev2 = prev.getPrev();

		return asList(
				prev2.getNode(),
				prev.getNode(),
				getNode()
		);
	}
}
