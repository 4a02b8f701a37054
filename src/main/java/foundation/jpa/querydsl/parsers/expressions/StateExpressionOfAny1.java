/*
 * Handles a complete expression that sits directly on an arbitrary state. End or a comma reduces
 * it to a select expression, while an "as" token is shifted instead.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny1 extends StackState<com.querydsl.core.types.Expression<?>, State>{
	public StateExpressionOfAny1(SelectRules factory, com.querydsl.core.types.Expression<?> node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitEnd(foundation.rpg.parser.End symbol) throws foundation.rpg.parser.UnexpectedInputException {
		State prv = this.getPrev();
		// The reduction comes first: the factory's is result goes to the predecessor, and End is
		// then replayed on whatever state that call returns. So "x" followed by End becomes a
		// select expression before End is handled.
		return prv.visitSelectExpression(getFactory().is(
				this.getNode()
		)).visitEnd(symbol);
	}
	@Override
	public State visitComma(foundation.rpg.common.symbols.Comma symbol) throws foundation.rpg.parser.UnexpectedInputException {
		State prv = this.getPrev();
		return prv.visitSelectExpression(getFactory().is(
				this.getNode()
		)).visitComma(symbol);
	}
	@Override
	public State visitToken(@foundation.rpg.parser.Named("as") foundation.rpg.parser.Token symbol) {
		// Shifting "as" keeps the expression on the stack instead of reducing it.
		return new StateToken1(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		return Arrays.asList(
				this.getNode()
		);
	}
}
