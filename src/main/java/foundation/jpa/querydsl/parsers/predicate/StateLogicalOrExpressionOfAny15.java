/*
 * Parser state in which a logical-or expression is on top of the stack, and Then or Or may follow
 * it. Then converts the node through isX into an expression on the previous state and passes Then
 * on. Or shifts to StateOr5, keeping this node as the left operand.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny15 extends StackState<Expression<?>, State> {

	public StateLogicalOrExpressionOfAny15(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// The conversion happens before Then is read, so the state beneath sees a finished
		// expression.
		return prev.visitExpressionOfAny(getFactory().isX(getNode())).visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) {
		return new StateOr5(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		return Arrays.<Object> asList(getNode());
	}

}
