/*
 * Parser state after an expression and a token where the only symbol with an override is an
 * Identifier, which it shifts into StateIdentifier6 with this state as prev; stack() reports the
 * expression below and then the token.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken1 extends StackState<Token, StackState<Expression<?>, ? extends State>> {

	public StateToken1(final SelectRules factory, final Token node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitIdentifier(final Identifier symbol) {
		return new StateIdentifier6(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> state = (StackState<Expression<?>, ? extends State>) getPrev();
		return Arrays.asList(
			state.getNode(),
			getNode()
		);
	}

}
