/*
 * A parser state that holds one finished expression as its only stack node. On End, asc, desc,
 * nulls or a comma it passes that node through the factory's isX rule, gives the result to the
 * previous state as an ExpressionOfAny, and sends the same token on to whichever state that call
 * returns. An Or token is the only one it shifts. It pushes StateOr1 on top of this state, so the
 * expression seen so far stays in the chain as the left operand.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Holds a complete logical-OR expression at the top level. The tokens End, asc, desc, nulls and
 * comma end it.
 * Another OR continues it.
 */
public class StateLogicalOrExpressionOfAny1 extends StackState<Expression<?>, State> {
	public StateLogicalOrExpressionOfAny1(OrderRules factory, Expression<?> node, State prev) { super(factory, node, prev); }
	
	/**
	 * Every ending token follows the same three steps: build with isX, go back through getPrev(),
	 * then forward the token. Because the token is forwarded and not consumed, the state returned
	 * by visitExpressionOfAny decides what End or a sort keyword means next.
	 */
	@Override public State visitEnd(End end) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitEnd(end); }
	@Override public State visitToken$$$(@Named("asc") Token token) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitToken$$$(token); }
	@Override public State visitToken$$$$(@Named("desc") Token token) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitToken$$$$(token); }
	@Override public State visitToken(@Named("nulls") Token token) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitToken(token); }
	@Override public State visitComma(Comma comma) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitComma(comma); }
	/**
	 * This state passes itself as prev, so its expression node stays below StateOr1 and is not
	 * reduced yet.
	 */
	@Override public State visitOr(Or or) { return new StateOr1(getFactory(), or, this); }
	
	/**
	 * Lists the nodes this state owns, here only the one expression.
	 */
	@Override
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
