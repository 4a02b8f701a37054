/*
 * Parser state for a dot stacked on an expression. Its one transition takes an identifier into
 * StateIdentifier75, passing itself as predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot3
		extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

	public StateDot3(OrderRules factory, Dot arg, StackState<Expression<?>, ? extends State> prev) {
		super(factory,arg,prev);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier75(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		// The predecessor is cast back to an expression state so its node can head the two-element
		// list.
		StackState<Expression<?>, ? extends State> state1 = (StackState<Expression<?>, ? extends State>) getPrev();
		return Arrays.<Object>asList(state1.getNode(), getNode());
	}
}
