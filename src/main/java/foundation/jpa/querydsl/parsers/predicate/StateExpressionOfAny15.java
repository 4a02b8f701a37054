/*
 * Parser state for the condition of a When branch: with When and an expression on the stack, a
 * Then symbol is shifted onto StateThen1.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Then;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny15 extends StackState<Expression<?>, StackState<When, ? extends State>> {
    public StateExpressionOfAny15(QueryRules factory, Expression<?> node, StackState<When, ? extends State> prev) { super(factory, node, prev); }
    @Override public State visitThen(Then symbol) { return new StateThen1(getFactory(), symbol, this); }
    public List<Object> stack() {
		 StackState<When, ? extends State> current = (StackState<When, ? extends State>) this.getPrev();
		 // The When node comes first, then the expression, matching bottom-to-top stack order.
		 return Arrays.asList(current.getNode(), this.getNode());
	}
}
