/*
 * Parser state for a dot that follows an expression. Its only override shifts an identifier into
 * StateIdentifier24, passing this state as predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot1
		extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

	public StateDot1(OrderRules factory, Dot arg, StackState<Expression<?>, ? extends State> prev) {
		super(factory,arg,prev);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier24(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		// stack() yields two nodes, deepest first: the expression beneath, then this dot.
		StackState<Expression<?>, ? extends State> state1 = (StackState<Expression<?>, ? extends State>) getPrev();
		return Arrays.<Object>asList(state1.getNode(), getNode());
	}
}
